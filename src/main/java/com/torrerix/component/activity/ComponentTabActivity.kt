/*
 * Either shows one page or builds a tab bar from the pages.json asset, swapping pages in the
 * container by fragment transactions. The single-page case wins whenever any intent extra holds a
 * non-blank string, whatever its key.
 */
package com.torrerix.component.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torrerix.component.ComponentApi
import com.torrerix.component.databinding.ComponentActivityTabBinding
import org.json.JSONArray

/**
 * The main screen: a row of tabs (assets/pages.json: [{title, url}]) over the page that
 * ComponentApi.provideFragment(url) gives. Opened with a page url (ComponentApi.jumpToActivity),
 * it shows that one page with the tabs hidden.
 */
class ComponentTabActivity : BaseActivity<ComponentActivityTabBinding>() {

    override fun createViewBinding(): ComponentActivityTabBinding {
        return ComponentActivityTabBinding.inflate(LayoutInflater.from(this))
    }

    override fun onViewInflate() {
        // Takes the first extra, in keySet order, whose value is a String, so any String extra
        // counts as the page url.
        val url = intent.extras?.let { extras ->
            extras.keySet().firstNotNullOfOrNull { extras.get(it) as? String }
        }
        if (!url.isNullOrBlank()) {
            getBinding().tabBar.visibility = View.GONE
            showPage(url)
            return
        }
        // Read on the main thread each time; a missing asset or bad JSON throws here.
        val tabs = JSONArray(assets.open("pages.json").bufferedReader().use { it.readText() })
        for (i in 0 until tabs.length()) {
            val tab = tabs.getJSONObject(i)
            val tabUrl = tab.getString("url")
            val button = TextView(this).apply {
                text = tab.optString("title")
                gravity = android.view.Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { showPage(tabUrl) }
            }
            // Width 0 with weight 1 splits the bar evenly: three tabs get a third each.
            getBinding().tabBar.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // After a recreate the fragment manager restores the shown page, so the first tab is shown
        // only when the container is empty.
        if (supportFragmentManager.findFragmentById(getBinding().container.id) == null && tabs.length() > 0) {
            showPage(tabs.getJSONObject(0).getString("url"))
        }
    }

    private fun showPage(url: String) {
        supportFragmentManager.beginTransaction()
            .replace(getBinding().container.id, ComponentApi.provideFragment(url))
            .commit()
    }
}
