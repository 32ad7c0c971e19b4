/*
 * Converts values between two calling conventions: Function callbacks and SparseArray maps on one
 * side, and Bridge and ValueSet on the other. toValueSet, convertValue, wrapMapValues and
 * putWrappedValue go from the Function/SparseArray side to Bridge/ValueSet, recursing into nested
 * SparseArrays and Maps. wrapBridgeValue and unwrapMapValues go back the other way by wrapping
 * values in adapters. A Result travels as a SparseArray with code, message, success and values
 * under keys -999900, -999901, -999903 and -999902, which sparseArrayToResult reads and
 * resultToSparseArray writes. The class keeps no state, so its static methods can be called in any
 * order.
 */
package com.bytedance.sdk.openadsdk.bridge.convert;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.interop.ExtraSparseArray;
import com.bytedance.sdk.openadsdk.interop.bridge.BridgeAdapter;
import com.bytedance.sdk.openadsdk.interop.bridge.FunctionBridge;
import com.bytedance.sdk.openadsdk.interop.bridge.FunctionEventListener;
import com.bytedance.sdk.openadsdk.interop.bridge.FunctionWrapper;
import com.bytedance.sdk.openadsdk.interop.bridge.ValueSetSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.LongSupplier;
import java.util.function.Supplier;

import unnamed.PluginValueSetBuilder;
import unnamed.ResultBuilder;

/**
 * 桥接转换工具，负责在Function/SparseArray与Bridge/ValueSet类型间转换
 */
public class BridgeConverter {

    /**
     * 包装Map中的值，确保嵌套类型正确转换
     */
    public static Object wrapMapValues(Object value) {
        // Each entry is copied into a new HashMap, so the input map is only read. The cast throws
        // ClassCastException if the value is not a Map.
        Map<Object, Object> input = (Map<Object, Object>) value;
        Map<Object, Object> converted = new HashMap();

        input.forEach(new BiConsumer<Object, Object>() {
            @Override
            public void accept(Object key, Object value) {
                if (value instanceof Function) {
                    // A Function that is also a LongSupplier returning -99999981 is wrapped in
                    // FunctionWrapper, and every other Function gets a FunctionBridge.
                    // putWrappedValue applies the same test.
                    if (value instanceof LongSupplier && ((LongSupplier) value).getAsLong() == -99999981L) {
                        converted.put(key, new FunctionWrapper((Function) value));
                    } else {
                        converted.put(key, new FunctionBridge((Function) value));
                    }
                    return;
                }

                if (value instanceof SparseArray) {
                    converted.put(key, toValueSet((SparseArray) value));
                    return;
                }

                // Class objects used as type tokens are swapped as well: Function.class becomes
                // Bridge.class and SparseArray.class becomes ValueSet.class. Other values, Lists
                // and Suppliers included, are stored as they are.
                if (value == Function.class) {
                    converted.put(key, Bridge.class);
                    return;
                }

                if (value == SparseArray.class) {
                    converted.put(key, ValueSet.class);
                    return;
                }

                converted.put(key, value);
            }
        });

        return converted;
    }

    /**
     * 解包Map中的值，转换为Function/SparseArray形式
     */
    public static Object unwrapMapValues(Object value) {
        // Reverse of wrapMapValues. Bridge, ValueSet and EventListener values are wrapped in
        // adapters that expose the Function or SparseArray form, type tokens are swapped back, and
        // anything else is copied unchanged into a new HashMap.
        Map<Object, Object> input = (Map<Object, Object>) value;
        Map<Object, Object> converted = new HashMap();
        input.forEach(new BiConsumer<Object, Object>() {
            @Override
            public void accept(Object k, Object v) {
                if (v instanceof Bridge) {
                    converted.put(k, new BridgeAdapter((Bridge) v));
                } else if (v instanceof ValueSet) {
                    converted.put(k, new ValueSetSparseArray<>((ValueSet) v));
                } else if (v instanceof EventListener) {
                    converted.put(k, new FunctionEventListener((EventListener) v));
                } else if (v == Bridge.class) {
                    converted.put(k, Function.class);
                } else if (v == ValueSet.class) {
                    converted.put(k, SparseArray.class);
                } else {
                    converted.put(k, v);
                }
            }
        });
        return converted;
    }

    /**
     * 将SparseArray转换为ValueSet
     */
    public static ValueSet toValueSet(SparseArray<Object> array) {
        // A null array gives null rather than an empty ValueSet.
        if (array == null) {
            return null;
        }

        PluginValueSetBuilder values = PluginValueSetBuilder.create();
        // Each entry goes through putWrappedValue, so nested Functions, SparseArrays, Maps and
        // Lists are converted recursively. Indexing with keyAt visits keys in ascending order.
        for (int i = 0; i < array.size(); i++) {
            int key = array.keyAt(i);
            putWrappedValue(values, key, array.get(key));
        }

        // An ExtraSparseArray carries a second array from extras(). Its entries are added after
        // the main ones, through the same conversion. A null or empty extras array adds nothing.
        if (array instanceof ExtraSparseArray) {
            SparseArray<Object> extraArray = ((ExtraSparseArray) array).extras();
            if (extraArray != null && extraArray.size() > 0) {
                for (int i = 0; i < extraArray.size(); i++) {
                    int key = extraArray.keyAt(i);
                    putWrappedValue(values, key, extraArray.get(key));
                }
            }
        }

        return values.build();
    }

    /**
     * 将SparseArray转换为Result
     */
    public static Result sparseArrayToResult(SparseArray<Object> array) {
        if (array == null) {
            return null;
        }

        // The array is first read through a ValueSet so that its typed getters can be used for
        // each field. The keys match the layout written by resultToSparseArray and
        // ListenerAdapter.
        ValueSet input = PluginValueSetBuilder.fromArray(array).build();

        int code = input.intValue(-999900);
        String message = input.stringValue(-999901);
        boolean success = input.booleanValue(-999903);
        // The nested values array is passed through toValueSet, so its Functions and nested arrays
        // are wrapped too. If it is null, the Result gets null values.
        SparseArray<Object> values = input.objectValue(-999902, SparseArray.class);
        return ResultBuilder.create()
                .setCode(code)
                .setMessage(message)
                .setSuccess(success)
                .setValues(toValueSet(values))
                .build();
    }

    /**
     * 根据类型转换值
     */
    private static void putWrappedValue(PluginValueSetBuilder values, int key, Object value) {
        // Picks the conversion by runtime type, testing Function first, so a value that is both a
        // Function and a SparseArray, List or Map is treated as a Function.
        if (value instanceof Function) {
            if (value instanceof LongSupplier && ((LongSupplier) value).getAsLong() == -99999981L) {
                values.putObject(key, new FunctionWrapper( (Function) value));
            } else {
                values.putObject(key, new FunctionBridge((Function) value));
            }
        } else if (value instanceof SparseArray) {
            // 该键的值按Result转换
            if (key == -99999979) {
                values.putObject(key, sparseArrayToResult( (SparseArray<Object>) value));
            } else {
                values.putObject(key, toValueSet((SparseArray) value));
            }
        } else if (value instanceof Supplier && !(value instanceof Function) && !(value instanceof ValueSet)) {
            // The original Supplier is not called here. The stored Supplier calls it on every get
            // and passes the result through convertValue, so conversion happens on read and is
            // repeated on each read.
            values.putObject(key, new Supplier() {
                @Override
                public Object get() {
                    return convertValue(((Supplier) value).get());
                }
            });
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            // The first element alone decides whether the list is converted. An empty list, or one
            // that starts with a non-Function, is stored as the same list object.
            if (!list.isEmpty() && list.get(0) instanceof Function) {
                List<Object> converted = new ArrayList<>();
                for (Object item : list) {
                    converted.add(new FunctionBridge((Function) item));
                }
                values.putObject(key, converted);
            } else {
                values.putObject(key, value);
            }
        } else if (value instanceof Map) {
            values.putObject(key, wrapMapValues(value));
        } else {
            values.putObject(key, value);
        }
    }

    /**
     * 值类型转换
     */
    public static Object convertValue(Object value) {
        // Single-value counterpart of putWrappedValue, used for Supplier results and by
        // BridgeManager.call. Unlike putWrappedValue it has no FunctionWrapper case, no Result key
        // and no Supplier handling, so every Function becomes a FunctionBridge and a Supplier
        // comes back unchanged.
        if (value instanceof Function) {
            return new FunctionBridge((Function) value);

        } else if (value instanceof SparseArray) {
            return toValueSet((SparseArray) value);

        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            // As in putWrappedValue, only the first element decides. Otherwise this branch falls
            // through and the list is returned unchanged.
            if (!list.isEmpty() && list.get(0) instanceof Function) {
                List<Object> converted = new ArrayList<>();
                for (Object item : list) {
                    converted.add(new FunctionBridge((Function) item));
                }
                return converted;
            }

        } else if (value instanceof Map) {
            return wrapMapValues(value);

        } else if (value == Function.class) {
            return Bridge.class;

        } else if (value == SparseArray.class) {
            return ValueSet.class;

        }
        return value;
    }

    /**
     * 通过函数请求其SparseArray形式的值，失败时返回空数组
     */
    public static SparseArray<Object> applyToArray(Function<SparseArray<Object>, Object> apply) {
        // A null function gives an empty array instead of null, and so does any reply that is not
        // a SparseArray, so callers never receive null.
        if (apply == null) {
            return new SparseArray<>();
        }
        SparseArray<Object> request = new SparseArray<>();
        // Sends -99999986 under the method-id key -99999987 and SparseArray.class under the
        // expected-type key -99999985. This is the same request that BridgeManager.values sends.
        request.put(-99999987, -99999986);
        request.put(-99999985, SparseArray.class);
        Object value = apply.apply(request);
        if (value instanceof SparseArray) {
            return (SparseArray<Object>) value;
        }
        return new SparseArray<>();
    }

    /**
     * 将Bridge/ValueSet值转换为Function/SparseArray形式
     */
    public static Object wrapBridgeValue(Object value) {
        // Opposite direction to convertValue. Bridge lists are likewise detected by their first
        // element, and other lists, Suppliers and plain values come back unchanged.
        if (value instanceof Bridge) {
            return new BridgeAdapter((Bridge) value);
        } else if (value instanceof ValueSet) {
            return new ValueSetSparseArray<>((ValueSet) value);
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            if (!list.isEmpty() && list.get(0) instanceof Bridge) {
                List<Object> converted = new ArrayList<>();
                for (Object item : list) {
                    converted.add(new BridgeAdapter((Bridge) item));
                }
                return converted;
            }
        } else if (value instanceof Map) {
            return unwrapMapValues(value);
        } else if (value == Bridge.class) {
            return Function.class;
        } else if (value == ValueSet.class) {
            return SparseArray.class;
        }
        return value;
    }

    /**
     * 将Result转换为SparseArray
     */
    public static SparseArray<Object> resultToSparseArray(Result originalResult) {
        // Writes the four Result fields under the same keys sparseArrayToResult reads, with the
        // values ValueSet exposed as a SparseArray through ValueSetSparseArray.
        if (originalResult == null) {
            return null;
        }

        SparseArray<Object> result = new SparseArray<>();
        result.put(-999900, originalResult.code());
        result.put(-999901, originalResult.message());
        result.put(-999903, originalResult.isSuccess());
        result.put(-999902, new ValueSetSparseArray<>(originalResult.values()));

        return result;
    }
}
