/*
 * Compile-time build flags for a release build, plus the package name of ExoPlayer's HLS source.
 */
package unnamed;

/**
 * Build configuration constants.
 */
public final class Config {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String HLS_PACKAGE =
            "com.google.android.exoplayer2.source.hls";
}
