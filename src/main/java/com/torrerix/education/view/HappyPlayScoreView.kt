/*
 * Lists the game-score records kept by HappyPlayViewModel as one text row each, and a tap on a row
 * opens the detail screen for that record. setDataListJson fills the store only once, while
 * onResume rebuilds every row from the store, so changes to the stored list show on the next
 * resume. The config from setDataJson is read at tap time, not when the rows are built.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.HappyPlayRecordsActivity
import com.torrerix.education.viewmodel.HappyPlayViewModel
import java.io.Serializable

/**
 * The saved game-score records (first filled from dataListJson); a record opens HappyPlayRecordsActivity.
 */
class HappyPlayScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /** A record: its name, day and players. */
    class countData(val name: String = "", val date: String = "", val players: List<Player> = emptyList()) : Serializable

    /** A player and the points won (or lost). */
    class Player(val name: String = "", val score: Int = 0) : Serializable

    /**
     * Read inside the click listener, so a setDataJson call after the rows exist still reaches the
     * next launch.
     */
    private var config = BaseJsonViewData()
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val viewModel = HappyPlayViewModel()

    override fun onCreate() {
        addView(list)
    }

    override fun onResume() {
        // Clearing first stops repeated onResume calls from stacking duplicate rows.
        list.removeAllViews()
        // position is the record's index in the stored list, the same kind of index
        // HappyPlayViewModel.delByPosition removes by.
        viewModel.getList(context).forEachIndexed { position, record ->
            list.addView(TextView(context).apply {
                text = "${record.name}  ${record.date}"
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    // HappyPlayRecordsActivity reads the three extras under its blank (hidden) key names: ""
                    context.startActivity(
                        Intent(context, HappyPlayRecordsActivity::class.java)
                            .putExtra("", record).putExtra("", config).putExtra("", position)
                    )
                }
            })
        }
    }

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the earlier config, and a parsed one replaces it whole.
        if (dataJson.isNotBlank()) config = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // The list JSON fills the store only while it is empty, so saved records are never
        // overwritten; a blank string is ignored.
        if (dataListJson.isBlank() || viewModel.getList(context).isNotEmpty()) return
        // The TypeToken gives Gson the element type countData. The new records appear at the next
        // onResume, because this does not rebuild the rows.
        viewModel.saveList(context, Gson().fromJson(dataListJson, object : TypeToken<List<countData>>() {}.type))
    }
}
