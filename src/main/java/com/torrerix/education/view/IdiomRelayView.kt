package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.IdiomRelayActivity
import com.torrerix.education.data.IdiomRelayViewData
import com.torrerix.education.viewmodel.IdiomRelayViewModel

/**
 * The idiom relay's card: a start button that opens IdiomRelayActivity with the look and a start idiom
 * (a random one of the relay's idiom list).
 */
class IdiomRelayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private var viewData = IdiomRelayViewData()

    override fun onCreate() {
        addView(TextView(context).apply {
            setText(R.string.app_relay_start)
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor(viewData.themeColor))
            setOnClickListener {
                // IdiomRelayActivity reads both extras under its blank (hidden) key names: ""
                val intent = Intent(context, IdiomRelayActivity::class.java)
                    .putExtra("", viewData)
                    .putExtra("", IdiomRelayViewModel().getIdiomList(context).random())
                context.startActivity(intent)
            }
        })
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        if (dataJson.isBlank()) return
        viewData = Gson().fromJson(dataJson, IdiomRelayViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}
}
