/*
 * Holds the display settings for one ad slot: slot name, title, subtitle, an AdLoader and three
 * flags (cached, preload, fallback). The constructor is private, so instances come from
 * Builder.build. Build copies the builder's fields through the static setters, and callers read
 * them back through the getters. Every getter, setter and builder method wraps its single field
 * access in the same timing check, which prints the elapsed milliseconds only when they exceed a
 * fixed constant. The slot name is the only field that can change after building, through the
 * static setter or appendAdSlotName.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * adSlotName 广告位
 */
public class AdConfig3 {

    /**
     * Flags are copied from the Builder at build time. They stay false unless the matching with*
     * method was called.
     */
    private boolean cached;
    private boolean preload;
    private boolean fallback;
    /**
     * Null when the builder never received withLoader, so callers of getLoader must handle null.
     */
    private AdLoader loader;

    private String title;
    private String subtitle;
    private String adSlotName;

    private AdConfig3() {
    }

    public String getAdSlotName() {
        // Measures time around a plain field read and prints "<elapsed>ms)" only when the elapsed
        // value exceeds the constant. The returned value is the same either way.
        long startTime = System.currentTimeMillis();
        String result = adSlotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Prepends rather than appends. Example: slot "home" with appendAdSlotName("v2_") becomes
     * "v2_home". If the slot name is null, Java string concatenation gives "v2_null".
     */
    public void appendAdSlotName(String appendString) {
        long startTime = System.currentTimeMillis();
        this.adSlotName = appendString + this.adSlotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Null when the builder never received a title. The same holds for getSubtitle.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        String result = subtitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isFallback() {
        long startTime = System.currentTimeMillis();
        boolean result = fallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean result = preload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isCached() {
        long startTime = System.currentTimeMillis();
        boolean result = cached;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * The static setters write into the given instance and return the value they were passed, not
     * the config. build ignores these return values.
     */
    public static String setAdSlotName(AdConfig3 config3, String adSlotName) {
        long startTime = System.currentTimeMillis();
        config3.adSlotName = adSlotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return adSlotName;
    }

    public static String setTitle(AdConfig3 config3, String title) {
        long startTime = System.currentTimeMillis();
        config3.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return title;
    }

    public static String setSubtitle(AdConfig3 config3, String subtitle) {
        long startTime = System.currentTimeMillis();
        config3.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return subtitle;
    }

    public static boolean setFallback(AdConfig3 config3, boolean fallback) {
        long startTime = System.currentTimeMillis();
        config3.fallback = fallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return fallback;
    }

    public static boolean setPreload(AdConfig3 config3, boolean preload) {
        long startTime = System.currentTimeMillis();
        config3.preload = preload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return preload;
    }

    public static boolean setCached(AdConfig3 config3, boolean cached) {
        long startTime = System.currentTimeMillis();
        config3.cached = cached;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return cached;
    }

    public static AdLoader setLoader(AdConfig3 config3, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        config3.loader = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719888876L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    /**
     * Collects the fields before an AdConfig3 exists. Every with* method returns this so calls can
     * be chained. Fields that are never set stay null or false.
     */
    public final static class Builder {
        private String adSlotName;
        private String title;
        private String subtitle;

        private boolean fallback;

        private boolean preload;
        private boolean cached;

        private AdLoader loader;


        private Builder(String adSlotName) {
            this.adSlotName = adSlotName;
        }

        /**
         * The only way to get a Builder, so every config starts with the slot name passed here.
         */
        public static Builder create(String adSlotName) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(adSlotName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888875L) {
                System.out.println(elapsed + "ms)");
            }
            return builder;
        }

        /**
         * Each call creates a new AdConfig3 from the builder's current values. The builder can be
         * changed and built again without affecting configs already built.
         */
        public AdConfig3 build() {
            long startTime = System.currentTimeMillis();
            AdConfig3 config3 = new AdConfig3();
            AdConfig3.setAdSlotName(config3, adSlotName);
            AdConfig3.setSubtitle(config3, subtitle);
            AdConfig3.setTitle(config3, title);
            AdConfig3.setLoader(config3, loader);
            AdConfig3.setFallback(config3, fallback);
            AdConfig3.setPreload(config3, preload);
            AdConfig3.setCached(config3, cached);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888876L) {
                System.out.println(elapsed + "ms)");
            }

            return config3;
        }


        /**
         * Replaces the slot name given to create; the last value set before build wins.
         */
        public Builder withAdSlotName(String adSlotName) {
            long startTime = System.currentTimeMillis();
            this.adSlotName = adSlotName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888876L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder withSubtitle(String subtitle) {
            long startTime = System.currentTimeMillis();
            this.subtitle = subtitle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888876L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder withTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888876L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder withLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888876L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder withCached(boolean cached) {
            long startTime = System.currentTimeMillis();
            this.cached = cached;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888876L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder withPreload(boolean preload) {
            long startTime = System.currentTimeMillis();
            this.preload = preload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888876L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public Builder withFallback(boolean fallback) {
            long startTime = System.currentTimeMillis();
            this.fallback = fallback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719888876L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }


    }

}
