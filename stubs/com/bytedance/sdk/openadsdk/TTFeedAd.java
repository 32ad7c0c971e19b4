package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ ad SDK's feed ad: a plain native ad. */
public class TTFeedAd extends TTNativeAd {
    /** The app's own video player for a feed ad's video (the stand-in's ads have none). */
    public interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoAutoStart();

        void reportVideoBreak(long position);

        void reportVideoContinue(long position);

        void reportVideoError(long position, int what, int extra);

        void reportVideoFinish();

        void reportVideoPause(long position);

        void reportVideoStart();

        void reportVideoStartError(int what, int extra);
    }

    public TTFeedAd(Context context) {
        super(context);
    }
}
