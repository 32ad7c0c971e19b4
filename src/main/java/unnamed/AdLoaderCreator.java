/*
 * Builds an ad loader for a placement: it looks up the provider's placement id in
 * AdConfigRegistry, instantiates the registered factory class by reflection, and hands all
 * arguments to that factory. findSourceConfig uses the same registry entry's other class to build
 * an AdProvider by reflection. Each path times itself in milliseconds and prints the elapsed time
 * only above a fixed threshold. The class has no fields and keeps no state between calls.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * description ：广告加载器创建器
 */
public class AdLoaderCreator {

    /**
     * description ：创建广告加载器
     */
    public static AdLoader createAdLoader(Context context, AdProvider sourceConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, ViewParams viewParams, String location) {

        long timer = System.currentTimeMillis();

        String logTag = StringDecoder.decode("") + location + StringDecoder.decode("");

        // With a null sourceConfig the id stays empty and is still looked up; if no entry exists,
        // the warning branch returns null.
        String positionTitle = "";
        if (sourceConfig != null) {
            positionTitle = sourceConfig.getPlacementId();
        }

        AdLoaderFactory5 source = null;
        ReflectionInfo item = AdConfigRegistry.getSourceItem(positionTitle);
        if (item != null) {
            // ownerType needs an accessible no-argument constructor and must implement
            // AdLoaderFactory5; otherwise instantiation yields null, and so does this method.
            source = instantiateLoaderFactory(item.ownerType);
        }

        if (source != null) {
            AdLoader son = source.createAdLoader(context, sourceConfig, positionConfig, listener, viewParams, location);
            long reading = System.currentTimeMillis() - timer;
            // Elapsed milliseconds print only above this fixed threshold; the same check comes
            // before every return in the class.
            if (reading > 1766719888820L) {
                System.out.println(reading + "");
            }
            return son;
        } else {
            LogUtils.warn(logTag, StringDecoder.decode("") + positionTitle + StringDecoder.decode(""));
            long reading = System.currentTimeMillis() - timer;
            if (reading > 1766719888820L) {
                System.out.println(reading + "");
            }
            return null;
        }
    }


    /**
     * Every exception is swallowed, including ClassCastException for a wrong type and
     * NullPointerException for a null cls, so the result is either a factory or null.
     */
    private static AdLoaderFactory5 instantiateLoaderFactory(Class<?> cls) {
        long timer = System.currentTimeMillis();

        try {
            AdLoaderFactory5 source = (AdLoaderFactory5) cls.newInstance();
            long reading = System.currentTimeMillis() - timer;
            if (reading > 1766719888820L) {
                System.out.println(reading + "");
            }
            return source;
        } catch (Exception e) {
            long reading = System.currentTimeMillis() - timer;
            if (reading > 1766719888820L) {
                System.out.println(reading + "");
            }
            return null;
        }

    }


    private static AdProvider instantiateSourceConfig(Class<?> cls) {
        long timer = System.currentTimeMillis();

        AdProvider result = null;
        if (cls != null) {
            try {
                result = (AdProvider) cls.newInstance();
            } catch (Exception e) {
                result = null;
            }
        }

        if (result != null) {
            // Logged only when construction succeeded, with the placement id and the provider
            // object itself.
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + result.getPlacementId() + StringDecoder.decode("") + result);

        }

        long reading = System.currentTimeMillis() - timer;
        if (reading > 1766719888820L) {
            System.out.println(reading + "");
        }
        return result;
    }


    public static AdProvider findSourceConfig(String positionTitle) {
        long timer = System.currentTimeMillis();

        // Reads fieldType rather than ownerType, so one registry entry supplies a provider class
        // here and a factory class in createAdLoader.
        ReflectionInfo item = AdConfigRegistry.getSourceItem(positionTitle);
        if (item != null) {
            AdProvider aAsConfig = instantiateSourceConfig(item.fieldType);
            long reading = System.currentTimeMillis() - timer;
            if (reading > 1766719888820L) {
                System.out.println(reading + "");
            }
            return aAsConfig;
        }
        long reading = System.currentTimeMillis() - timer;
        if (reading > 1766719888820L) {
            System.out.println(reading + "");
        }
        return null;
    }


}
