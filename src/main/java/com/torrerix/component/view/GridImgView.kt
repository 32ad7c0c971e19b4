/*
 * Shows a list of image URLs in a three-column RecyclerView, with its adapter set up from a
 * BuildGridImgAdapter parsed from the view JSON.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.BuildGridImgAdapter
import com.torrerix.component.adapter.GridImgAdapter

/**
 * A grid of pictures, three a row, their size and corner radius from the view JSON.
 */
class GridImgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Both fields are read once in onCreate, so the JSON setters must run first; later calls do
     * not reach the adapter.
     */
    private var build = BuildGridImgAdapter()
    private var urls = listOf<String>()

    override fun onCreate() {
        val adapter = GridImgAdapter(build)
        addView(RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        })
        adapter.setList(urls)
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setViewJson(viewJson: String) {
        // Blank JSON keeps the default BuildGridImgAdapter.
        if (viewJson.isNotBlank()) build = Gson().fromJson(viewJson, BuildGridImgAdapter::class.java)
    }

    override fun setDataJson(dataJson: String) {}

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // The data list is a plain JSON array of URL strings.
            urls = Gson().fromJson(dataListJson, object : TypeToken<List<String>>() {}.type)
        }
    }
}
