/*
 * Builds a Banner of BannerTurnViewData items from a JSON list and adds it at full width and 160
 * dp high.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.BannerTurnAdapter
import com.torrerix.component.data.BannerTurnViewData
import com.youth.banner.Banner

/**
 * A turning banner of pictures; a picture with a jumpUrl opens that page.
 */
class BannerTurnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Read once in onCreate, so setDataListJson has to run before onCreate for the items to reach
     * the banner.
     */
    private var list = listOf<BannerTurnViewData>()

    override fun onCreate() {
        val banner = Banner<BannerTurnViewData, BannerTurnAdapter>(context)
        banner.setAdapter(BannerTurnAdapter(list, context))
        // The height is 160 dp in pixels; at density 2 it is 320 px.
        addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, (160 * resources.displayMetrics.density).toInt()))
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {}

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // A blank string leaves the previous list unchanged.
            list = Gson().fromJson(dataListJson, object : TypeToken<List<BannerTurnViewData>>() {}.type)
        }
    }
}
