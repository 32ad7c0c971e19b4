package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.EventBus2;
import unnamed.StringCipher;

/** Shows why a permission is asked for, above the system's request, until a {@link CloseEvent} is posted. */
public class PermissionTipActivity extends Activity implements EventBus2.Subscriber {

    /** Posted when the tip is no longer wanted. */
    public static class CloseEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The extra's key is the one TipScheduler puts the text under.
        text.setText(getIntent().getStringExtra(StringCipher.encrypt("")));
        setContentView(text);
        EventBus2.getInstance().register(this);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof CloseEvent) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus2.getInstance().unregister(this);
        super.onDestroy();
    }
}
