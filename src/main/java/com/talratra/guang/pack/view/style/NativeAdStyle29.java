package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdStyle2View;

/** The native style 57 of AdStyleFactory: drawn as the basic native view (style 1). */
public class NativeAdStyle29 extends NativeAdStyle2View {

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }
}
