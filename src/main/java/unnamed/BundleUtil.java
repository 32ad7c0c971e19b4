/*
 * Static helpers that convert Bundleable objects to Android Bundles and back, one at a time or as
 * lists. Conversion from a Bundle goes through a BundleCreator the caller supplies, and conversion
 * to a Bundle calls toBundle on each value. A null value becomes a null Bundle, and a null Bundle
 * yields either null or a default the caller supplies.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtil {
    private BundleUtil() {
    }

    /**
     * Elements keep their list order, and an empty list gives an empty ImmutableList. If the
     * creator returns null, the builder throws, because ImmutableList rejects null elements.
     */
    public static <T extends Bundleable> ImmutableList<T> fromBundleList(Bundleable.BundleCreator<T> bundleCreator, List<Bundle> list) {
        ImmutableList.Builder<T> builder = ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            builder.add(bundleCreator.fromBundle(list.get(i)));
        }
        return builder.build();
    }

    @Nullable
    public static Bundle toNullableBundle(@Nullable Bundleable value) {
        return value != null ? value.toBundle() : null;
    }

    /**
     * The given instance is returned unchanged whenever the Bundle is null, so no creator call
     * happens in that case.
     */
    public static <T extends Bundleable> T fromNullableBundleOrDefault(Bundleable.BundleCreator<T> bundleCreator, @Nullable Bundle bundle, T instance) {
        return bundle != null ? bundleCreator.fromBundle(bundle) : instance;
    }

    @Nullable
    public static <T extends Bundleable> T fromNullableBundle(Bundleable.BundleCreator<T> bundleCreator, @Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundleCreator.fromBundle(bundle);
    }

    /**
     * The list is sized to the input length up front, and the result is a mutable ArrayList,
     * unlike toImmutableBundleList.
     */
    public static <T extends Bundleable> ArrayList<Bundle> toBundleList(List<T> list) {
        ArrayList<Bundle> arrayList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(list.get(i).toBundle());
        }
        return arrayList;
    }

    public static <T extends Bundleable> ImmutableList<Bundle> toImmutableBundleList(List<T> list) {
        ImmutableList.Builder<Bundle> listBuilder = ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            listBuilder.add(list.get(i).toBundle());
        }
        return listBuilder.build();
    }
}
