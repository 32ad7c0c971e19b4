/*
 * Static read-only access to SDK configuration values, all taken from the AdConfigStore2 looked up
 * for the given context. Each method fetches the store again, then returns null, or false for the
 * boolean checks, when the lookup gives null. Otherwise it delegates to the matching store method.
 * The OAID and channel lookups use getSafeStore, and every other method uses getStore. Callers
 * must therefore handle null results for any value, for example before the store exists.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * SdkInfoFacade
 *
 * @description: SDK信息封装类
 */
public class SdkInfoFacade {

    /**
     * A non-null store is only the first condition. The result then comes from the static isReady,
     * not from the instance that was fetched.
     */
    public static boolean isInitialized(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        if (store == null) {
            return false;
        }
        return AdConfigStore2.isReady();
    }

    public static String getAppKey(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getAppKey();
    }

    public static String getUserId(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getUserId();
    }

    /**
     * Uses getSafeStore rather than getStore, as getChannel does.
     */
    public static String getOaid(Context context) {
        AdConfigStore2 store = AdConfigStore2.getSafeStore(context);
        return store == null ? null : store.getOaid();
    }

    public static String getChannel(Context context) {
        AdConfigStore2 store = AdConfigStore2.getSafeStore(context);
        return store == null ? null : store.getChannel();
    }

    public static String getPackageName(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getPackageName();
    }

    public static String getRegion(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getRegion();
    }

    public static String getToken(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getToken();
    }

    /**
     * Returns false when there is no store. Otherwise the store decides for the given list.
     */
    public static boolean checkPermissions(Context context, List<String> list) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? false : store.checkPermissions(list);
    }

    /**
     * Returns null rather than an empty list when there is no store, so callers must check for
     * null before iterating.
     */
    public static List getBlockedItems(Context context, List<String> list) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getBlockedItems(list);
    }

    public static String getSecret(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getSecret();
    }

    public static String getServerUrl(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getServerUrl();
    }

    public static String getCountry(Context context) {
        AdConfigStore2 store = AdConfigStore2.getStore(context);
        return store == null ? null : store.getCountry();
    }
}
