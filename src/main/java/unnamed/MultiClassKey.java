/*
 * Mutable key made of two required classes and an optional third, compared by value so it can
 * serve as a hash-map key. Both set methods overwrite all three fields, and the two-class form
 * stores null as the third, so a reused instance carries no class from an earlier call.
 */
package unnamed;
import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiClassKey {
    private Class<?> first;
    private Class<?> second;
    private Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
        set(first, second);
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        set(first, second, third);
    }

    public void set(@NonNull Class<?> first, @NonNull Class<?> second) {
        set(first, second, null);
    }

    /**
     * Changing the fields while the key sits in a hash map changes its hashCode, so it should be
     * set before insertion.
     */
    public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        // first and second are dereferenced directly, so equals and hashCode need both to be set;
        // the third uses Glide's null-tolerant comparison.
        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        return Util.bothNullOrEqual(third, that.third);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third adds 0, so the result is 31 * (31 * first.hashCode() + second.hashCode()).
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }
}
