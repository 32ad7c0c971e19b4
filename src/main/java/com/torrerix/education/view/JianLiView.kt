/*
 * Shows one coloured start button that launches JianLiActivity with the current viewData. The
 * button's colour is read once in onCreate, while the click passes whichever viewData is held at
 * tap time. So a setDataJson call after onCreate changes what is sent but not the colour.
 */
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
import com.torrerix.education.activity.JianLiActivity
import com.torrerix.education.data.JianLiViewData

/**
 * The résumé builder's card: a button that opens JianLiActivity with the look.
 */
class JianLiView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private var viewData = JianLiViewData()

    override fun onCreate() {
        addView(TextView(context).apply {
            setText(R.string.app_resume_start)
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
            setTextColor(Color.WHITE)
            // Color.parseColor throws IllegalArgumentException when themeColor cannot be parsed,
            // which makes onCreate fail.
            setBackgroundColor(Color.parseColor(viewData.themeColor))
            setOnClickListener {
                // JianLiActivity reads its view data under its blank (hidden) key name: ""
                context.startActivity(Intent(context, JianLiActivity::class.java).putExtra("", viewData))
            }
        })
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the previous data. Gson builds a new object that replaces the old
        // one rather than merging into it.
        if (dataJson.isNotBlank()) viewData = Gson().fromJson(dataJson, JianLiViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}
}
