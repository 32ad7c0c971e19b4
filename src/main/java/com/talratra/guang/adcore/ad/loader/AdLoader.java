package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdListener;
import unnamed.AdProvider;
import unnamed.ViewParams;

/** The root of every ad loader: one ad source of one position. */
public abstract class AdLoader {
    public Context context;
    public AdProvider adProvider;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdListener adListener;
    public ViewParams viewParams;
    public String sessionId;

    public AdLoader(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem item,
            AdListener listener, ViewParams params, String sessionId) {
        this.context = context;
        this.adProvider = adProvider;
        this.positionConfigItem = item;
        this.adListener = listener;
        this.viewParams = params;
        this.sessionId = sessionId;
    }
}
