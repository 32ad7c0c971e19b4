/*
 * Subclasses the parent web interface without adding behavior, passing context, web view and
 * container to it unchanged.
 */
package com.ju.lang.ad.web

import android.content.Context
import android.webkit.WebView

import com.talratra.guang.pack.activity.YGSdkWebInterface

import unnamed.WebViewContainer

open class TorreRixSdkWebInterface(context: Context, webView: WebView, container: WebViewContainer) :
    YGSdkWebInterface(context, webView, container)
