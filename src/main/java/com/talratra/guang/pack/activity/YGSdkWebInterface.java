package com.talratra.guang.pack.activity;

import android.content.Context;
import android.webkit.WebView;

import unnamed.WebViewContainer;

/**
 * The bridge object a page's scripts reach: it knows the context, the web view it serves and the
 * page host.
 */
public class YGSdkWebInterface {
    public final Context context;
    public final WebView webView;
    public final WebViewContainer container;

    public YGSdkWebInterface(Context context, WebView webView, WebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }
}
