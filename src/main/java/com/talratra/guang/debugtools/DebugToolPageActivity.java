/*
 * Builds a plain list of the models that DebugToolManager returns, showing each one by its tag as
 * text, and opens DebugToolSecondPageActivity for the model that is tapped.
 */
package com.talratra.guang.debugtools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugToolManager;

/** Lists the debug models added to the manager, by tag; a tap opens that model's page. */
public class DebugToolPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<DebugModel> models = DebugToolManager.getInstance(this).getModels();
        List<String> tags = new ArrayList<>();
        for (DebugModel model : models) {
            tags.add(String.valueOf(model.getDebugModelTag()));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tags));
        // position indexes the models list captured above, whose order the tags list copies, so
        // row 2 opens models.get(2).
        list.setOnItemClickListener((parent, view, position, id) ->
                DebugToolSecondPageActivity.start(this, models.get(position)));
        setContentView(list);
    }
}
