package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

/** Stand-in for the GDT ad SDK's splash: loads one plain ad; shown as a blank view whose click is reported. */
public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        // Load is reported at once with a thirty-minute expiry, unlike the SDK, which fetches over
        // the network.
        listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
    }

    public void showAd(ViewGroup container) {
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onADClicked());
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
        // No onADTick or onADDismissed follows, unlike the SDK's countdown.
        listener.onADPresent();
        listener.onADExposure();
    }
}
