/*
 * Shows a logout notice in the same layout as AppUnusableNoticeActivity, but its confirm button
 * only finishes this page. The app keeps running, and the back key works as usual.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.antiaddictionsdk.R;

import unnamed.StringCipher;

/** Tells the user that the account was logged out; its one button closes the tip. */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // The flag is always added, so callers without an Activity can start the tip.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_anti_notice);
        ((TextView) findViewById(R.id.tv_title)).setText(StringCipher.encrypt(""));
        ((TextView) findViewById(R.id.tv_content)).setText(StringCipher.encrypt(""));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> finish());
    }
}
