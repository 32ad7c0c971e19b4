package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;

/** Where WeChat hands back its answers; remembers which screen started the sign-in. */
public class WXEntryActivity extends Activity {
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
