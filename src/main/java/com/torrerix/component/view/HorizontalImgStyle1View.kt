/*
 * Parses a JSON list of HorizontalImgStyle1Data and gives it to a HorizontalImgStyle1Adapter
 * inside a horizontal, not reversed, RecyclerView.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.HorizontalImgStyle1Adapter
import com.torrerix.component.data.HorizontalImgStyle1Data

/**
 * A row of pictures that scrolls sideways.
 */
class HorizontalImgStyle1View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Passed to the adapter only in onCreate, so setDataListJson must run before it for anything
     * to show.
     */
    private var list = listOf<HorizontalImgStyle1Data>()

    override fun onCreate() {
        val adapter = HorizontalImgStyle1Adapter()
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        })
        adapter.setList(list)
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {}

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // Blank input keeps the previous list; Gson takes the element type from the TypeToken.
            list = Gson().fromJson(dataListJson, object : TypeToken<List<HorizontalImgStyle1Data>>() {}.type)
        }
    }
}
