package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import unnamed.StringCipher;

/**
 * The SDK's web page screen: it shows a web view and loads the address the launcher put in its intent
 * (the same extra name WebLaunchHandler writes the address under).
 */
public class YGSdkWebActivity extends Activity {
    public YGSdkWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new YGSdkWebView(this, null);
        setContentView(webView);
        String url = getIntent().getStringExtra(StringCipher.encrypt(""));
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
