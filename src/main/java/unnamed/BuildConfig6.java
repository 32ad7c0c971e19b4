package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig6 {
    /** Whether the build type is debuggable */
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String APPLICATION_ID = "com.sensorsdata.analytics.advert";
}
