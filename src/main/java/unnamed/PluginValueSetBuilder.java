/*
 * Builds PluginValueSet instances that map int keys to values stored in a SparseArray, with an
 * optional parent set. The builder's put methods write into the array, and build() wraps that same
 * array in ValueSetImpl. Each typed getter looks in the local array first and goes to the parent
 * only when the local entry is absent or null. It calls a Supplier to get the real value and
 * returns the default when the type does not match. Some behaviour in objectValue and sparseArray
 * depends on the value held by CountHolder.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.kk.s.vf_2;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class PluginValueSetBuilder {

    /**
     * A shared set with no entries and no parent.
     */
    public static final PluginValueSet EMPTY = PluginValueSetBuilder.withCapacity(0).build();
    public static final Function<SparseArray<Object>, Object> DEFAULT_PROVIDER = new DefaultValueProvider<>();

    private PluginValueSet parent;
    private final SparseArray<Object> values;

    /**
     * The parent stays in the built set and answers any key missing locally.
     */
    private PluginValueSetBuilder(SparseArray<Object> mValues, PluginValueSet parent) {
        this.values = mValues;
        this.parent = parent;
    }

    public static final PluginValueSetBuilder ofParent(PluginValueSet parent) {
        return new PluginValueSetBuilder(new SparseArray<>(), parent);
    }

    /**
     * The caller's array is used directly, not copied, so later changes made through either
     * reference show up in both places.
     */
    public static final PluginValueSetBuilder fromArray(SparseArray<Object> values) {
        return new PluginValueSetBuilder(values);
    }

    public static final PluginValueSetBuilder withCapacity(int capacity) {
        return new PluginValueSetBuilder(new SparseArray<>(capacity));
    }

    public static final PluginValueSetBuilder create() {
        return new PluginValueSetBuilder(new SparseArray<>());
    }

    /**
     * Hands over the builder's own array, not a copy. Puts made after build() therefore show up in
     * sets already built, and several builds share one array.
     */
    public PluginValueSet build() {
        return new ValueSetImpl(values, parent);
    }

    /**
     * Stores a boxed Integer, so only intValue will read it back. A later put on the same key
     * replaces it whatever its type: after putInt(5, 1) and then putString(5, "a"), intValue(5)
     * returns the default.
     */
    public PluginValueSetBuilder putInt(int key, final int value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder putObject(int key, final Object value) {
        values.put(key, value);
        return this;
    }

    /**
     * Stored as a Double, which only doubleValue reads back; floatValue would return its default
     * for this key.
     */
    public PluginValueSetBuilder putDouble(int key, final double value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder putFloat(int key, final float value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder putString(int key, final String value) {
        values.put(key, value);
        return this;
    }

    public PluginValueSetBuilder putBoolean(int key, final boolean value) {
        values.put(key, value);
        return this;
    }

    /**
     * A null array is replaced with an empty one; parent stays null.
     */
    private PluginValueSetBuilder(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }

    public static final class ValueSetImpl implements PluginValueSet {
        private PluginValueSet parent;
        private final SparseArray<Object> values;
        /**
         * -1 means not yet counted; keys() fills it in.
         */
        private int cachedSize = -1;

        private ValueSetImpl(
                SparseArray<Object> mValues, PluginValueSet parent) {
            this.values = mValues;
            this.parent = parent;
        }

        @Override
        public boolean booleanValue(int key, boolean dValue) {
            // The parent is consulted only when the local value is missing or null. A local value
            // of the wrong type does not fall through to the parent; it yields dValue.
            Object val = values.get(key);
            if (val == null && parent != null) {
                return parent.booleanValue(key, dValue);
            }
            // A stored Supplier is called again on every lookup, and its result goes through the
            // same type check.
            if (val instanceof Supplier) {
                val = ((Supplier) val).get();
            }
            return val instanceof Boolean ? (boolean) val : dValue;
        }

        /**
         * objectValue unwraps only a Supplier that is not also a Function. When the CountHolder
         * value lies in [6803, 7000), a Supplier that is a ValueSet is also left as is. Such
         * objects are returned as themselves.
         */
        private boolean isLazyValue(Object val) {
            if (isVersionInRange()) {
                return val instanceof Supplier && !(val instanceof Function) && !(val instanceof ValueSet);
            }
            return val instanceof Supplier && !(val instanceof Function);
        }

        /**
         * True when either the local array or the parent's array is a vf_2.
         */
        private boolean usesLegacySparseArray() {
            return (values instanceof vf_2) || (parent != null && (parent.sparseArray() instanceof vf_2));
        }

        @Override
        public float floatValue(int key, float dValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                return parent.floatValue(key, dValue);
            }
            if (val instanceof Supplier) {
                val = ((Supplier) val).get();
            }
            return val instanceof Float ? (float) val : dValue;
        }

        @Override
        public int intValue(int key, int dValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                return parent.intValue(key, dValue);
            }
            if (val instanceof Supplier) {
                val = ((Supplier) val).get();
            }
            return val instanceof Integer ? (int) val : dValue;
        }

        @Override
        public long longValue(int key, long dValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                return parent.longValue(key, dValue);
            }
            if (val instanceof Supplier) {
                val = ((Supplier) val).get();
            }
            return val instanceof Long ? (long) val : dValue;
        }

        @Override
        public String stringValue(int key, String dValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                return parent.stringValue(key, dValue);
            }
            if (val instanceof Supplier) {
                val = ((Supplier) val).get();
            }
            // Only actual String values are returned; any other stored type yields dValue.
            return val instanceof String ? val.toString() : dValue;
        }

        @Override
        public <T> T objectValue(int key, Class<T> tClass) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                return parent.objectValue(key, tClass);
            }
            if (isLazyValue(val)) {
                val = ((Supplier<?>) val).get();
            }
            // Unlike the primitive getters, a mismatch returns null rather than a default. A null
            // value also yields null, because isInstance(null) is false.
            return tClass.isInstance(val) ? (T) val : null;
        }

        @Override
        public void remove(int index) {
            // SparseArray.remove treats the argument as a key. Only the local entry goes, so a
            // parent value under that key then becomes visible.
            values.remove(index);
        }

        @Override
        public int size() {
            // Computed lazily through keys(), which counts the union of local and parent keys.
            if (cachedSize < 0) {
                keys();
            }
            return cachedSize;
        }

        @Override
        public Set<Integer> keys() {
            final int size = values.size();
            Set<Integer> keys = new HashSet<>();
            for (int i = 0; i < size; i++) {
                keys.add(values.keyAt(i));
            }
            if (parent != null) {
                // Keys present in both sets are counted once: local {1, 2} and parent {2, 3} give
                // a size of 3.
                keys.addAll(parent.keys());
            }
            cachedSize = keys.size();
            return keys;
        }

        @Override
        public boolean containsKey(int key) {
            // indexOfKey also finds keys whose stored value is null. containsKey can therefore be
            // true locally while the getters fall back to the parent for that key.
            int index = values.indexOfKey(key);
            if (index < 0 && parent != null) {
                return parent.containsKey(key);
            }
            return index >= 0;
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0);
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0);
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public double doubleValue(int key) {
            // There is no default parameter: a missing or non-Double value gives 0d, and the
            // parent is asked through its own doubleValue(key).
            Object val = values.get(key);
            if (val == null && parent != null) {
                return parent.doubleValue(key);
            }
            if (val instanceof Supplier) {
                val = ((Supplier<?>) val).get();
            }
            return val instanceof Double ? (double) val : 0d;
        }

        @Override
        public boolean isEmpty() {
            // Counts parent keys too, so a set with no local entries but a non-empty parent is not
            // empty.
            return size() <= 0;
        }

        @Override
        public <T> T[] arrayValue(int index, Class<T> itemClazz) {
            Object obj = values.get(index);
            if (obj == null && parent != null) {
                return parent.arrayValue(index, itemClazz);
            }
            if (obj != null) {
                Class<?> clazz = obj.getClass();
                if (clazz.isArray()) {
                    //检查数组元素
                    Class<?> listItemClass = clazz.getComponentType();
                    if (itemClazz.isAssignableFrom(listItemClass)) {
                        return (T[]) obj;
                    }
                }
            }
            return null;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // Below the 6803 threshold, when a vf_2 is involved, the result is a vf_2 built from
            // this set instead of a merged copy.
            if (CountHolder.getInstance().getValue() < 6803 && usesLegacySparseArray()) {
                return new vf_2<>(this);
            }
            // The parent's entries go in first and local entries after, so a local value overrides
            // the parent's value for the same key. Supplier values are copied without being
            // called.
            final SparseArray<Object> merged = new SparseArray<>();
            if (parent != null) {
                SparseArray<Object> parentArray = parent.sparseArray();
                if (parentArray != null && parentArray.size() > 0) {
                    for (int index = 0; index < parentArray.size(); index++) {
                        merged.put(parentArray.keyAt(index), parentArray.valueAt(index));
                    }
                }
            }
            if (values != null && values.size() > 0) {
                for (int index = 0; index < values.size(); index++) {
                    merged.put(values.keyAt(index), values.valueAt(index));
                }
            }
            return merged;
        }

        private boolean isVersionInRange() {
            // The range is half-open: 6803 is inside and 7000 is outside.
            return CountHolder.getInstance().getValue() >= 6803 && CountHolder.getInstance().getValue() < 7000;
        }
    }

    public static final class DefaultValueProvider<T, R> implements Function<T, R> {
        private DefaultValueProvider() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public R apply(T o) {
            // Only handles SparseArray input; anything else returns null.
            if (o instanceof SparseArray) {
                SparseArray<Object> array = (SparseArray<Object>) o;
                // the requested value type is stored under this key
                Class<?> clazz = (Class<?>) array.get(-99999985);
                // Primitive and wrapper classes both map to a boxed false or zero. Any other
                // class, or a missing entry, falls through to null.
                if (clazz == Boolean.class || clazz == boolean.class) {
                    return (R) Boolean.FALSE;
                }
                if (clazz == int.class || clazz == Integer.class) {
                    return (R) Integer.valueOf(0);
                }
                if (clazz == long.class || clazz == Long.class) {
                    return (R) Long.valueOf(0);
                }
                if (clazz == double.class || clazz == Double.class) {
                    return (R) Double.valueOf(0);
                }
                if (clazz == float.class || clazz == Float.class) {
                    return (R) Float.valueOf(0);
                }
            }
            return null;
        }
    }
}
