package com.talratra.guang.pack.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The SDK's web view: a WebView that runs the page's scripts and keeps its storage.
 */
public class YGSdkWebView extends WebView {

    public YGSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
