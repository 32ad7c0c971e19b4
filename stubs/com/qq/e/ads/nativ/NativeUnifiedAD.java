/*
 * Imitates the native loader; each load delivers one blank ad synchronously.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's native loader: every load answers one plain ad with blank texts; binding it
 * to views exposes it, and a click on a bound view is reported.
 */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    /**
     * Ignores count, unlike the real SDK, which requests up to count ads.
     */
    public void loadData(int count) {
        listener.onADLoaded(new ArrayList<>(Collections.singletonList(new PlainAd())));
    }

    private static final class PlainAd implements NativeUnifiedADData {
        private NativeADEventListener eventListener;

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public List<String> getImgList() {
            return new ArrayList<>();
        }

        @Override
        public int getAdPatternType() {
            return 1;
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return new NativeUnifiedADAppMiitInfo();
        }

        /**
         * Reports exposure at bind time, unlike the real SDK, which reports it when the ad becomes
         * visible.
         */
        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                List<View> clickViews) {
            if (clickViews != null) {
                for (View v : clickViews) {
                    v.setOnClickListener(view -> {
                        if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        }

        /**
         * Binds nothing, so the media listener is never called.
         */
        @Override
        public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener mediaListener) {
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener l) {
            eventListener = l;
        }

        @Override
        public void resume() {
        }

        @Override
        public void destroy() {
        }

        @Override
        public int getECPM() {
            return 0;
        }

        @Override
        public String getECPMLevel() {
            return "";
        }

        @Override
        public Map<String, Object> getExtraInfo() {
            return new HashMap<>();
        }

        @Override
        public void sendWinNotification(int price) {
        }

        @Override
        public void sendLossNotification(int price, int reason, String winner) {
        }
    }
}
