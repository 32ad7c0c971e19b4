/*
 * Shows one debug model on its own page. start puts the model's tag into the intent, and onCreate
 * reads it back and asks DebugToolManager for the model with that tag, so only the tag crosses
 * between the pages.
 */
package com.talratra.guang.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.DebugToolManager;

/** The page of one debug model, which it finds in the manager by the tag it is started with. */
public class DebugToolSecondPageActivity extends Activity {
    private static final String EXTRA_TAG = "debug_model_tag";

    public static void start(Context context, DebugModel model) {
        Intent intent = new Intent(context, DebugToolSecondPageActivity.class);
        intent.putExtra(EXTRA_TAG, model.getDebugModelTag());
        // A context that is not an Activity has no task to start into, so the new-task flag is
        // added; started from an Activity, the page joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, and a tag the manager can't find leaves model null, which
        // shows an empty text rather than failing.
        long tag = getIntent().getLongExtra(EXTRA_TAG, 0L);
        DebugModel model = DebugToolManager.getInstance(this).findByTag(tag);
        TextView text = new TextView(this);
        text.setText(model == null ? "" : String.valueOf(model.getDebugModelTag()));
        setContentView(text);
    }
}
