/*
 * Imitates the express loader; loads answer synchronously.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the GDT ad SDK's express ad loader: every load answers one blank express view. */
public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    /** Told of the express ads' load, rendering, show, clicks and close. */
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    public void setVideoOption(VideoOption option) {
    }

    /**
     * Always yields one view whatever the count, unlike the real SDK, which requests up to count
     * ads.
     */
    public void loadAD(int count) {
        listener.onADLoaded(new ArrayList<>(Collections.singletonList(new NativeExpressADView(context, listener))));
    }
}
