/*
 * Subclasses the parent web view without adding behavior, and also declares itself a
 * WebViewContainer.
 */
package com.ju.lang.ad.web

import android.content.Context
import android.util.AttributeSet

import com.talratra.guang.pack.activity.YGSdkWebView

import unnamed.WebViewContainer

open class TorreRixSdkWebView(context: Context, attrs: AttributeSet) : YGSdkWebView(context, attrs),
    WebViewContainer
