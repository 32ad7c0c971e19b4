/*
 * Lazily builds two adapters once, trying a class name reflectively and falling back to a built-in
 * default, then initialises each with the first Context supplied. Either getter triggers creation
 * of both.
 */
package unnamed;

import android.content.Context;

public class NotifyAdapterLoader {

    private static AdSdk dataAdapter;

    private static String dataAdapterClassName = "com.vivo.push.util.NotifyDataAdapter";

    private static AdSdkConfig layoutAdapter;

    private static String layoutAdapterClassName = "com.vivo.push.util.NotifyLayoutAdapter";

    public static AdSdk getDataAdapter(Context context) {
        initAdapters(context);
        return dataAdapter;
    }

    // Instantiates the named class reflectively, falling back to the given default.
    private static Object createInstance(String str, Object obj) {
        Class cls;
        Object obj2 = null;
        try {
            cls = Class.forName(str);
        } catch (Exception unused) {
            cls = null;
        }
        if (cls != null) {
            try {
                // Needs an accessible no-argument constructor; any failure leaves obj2 null, so
                // the default is returned.
                obj2 = cls.newInstance();
            } catch (Exception unused2) {
            }
        }
        return obj2 != null ? obj2 : obj;
    }

    public static AdSdkConfig getLayoutAdapter(Context context) {
        initAdapters(context);
        return layoutAdapter;
    }

    /**
     * Class-level lock, so concurrent first calls create and initialise each adapter only once.
     */
    private static synchronized void initAdapters(Context context) {
        if (dataAdapter == null) {
            AdSdk AdSdk = (AdSdk) createInstance(dataAdapterClassName, new DefaultDataAdapter());
            // Set before init runs, so if init throws, later calls skip creation and return this
            // instance.
            dataAdapter = AdSdk;
            AdSdk.init(context);
        }
        if (layoutAdapter == null) {
            AdSdkConfig AdSdkConfig = (AdSdkConfig) createInstance(layoutAdapterClassName, new DefaultLayoutAdapter());
            layoutAdapter = AdSdkConfig;
            AdSdkConfig.init(context);
        }
    }
}
