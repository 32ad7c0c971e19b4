/*
 * Builds a scrolling page from a JSON asset. readPage turns the asset's array into JsonAdapterBean
 * entries, and onViewCreated makes a view for each entry in order and stacks them in one vertical
 * column. Named JSON views come from JsonViews and receive their three JSON texts before onCreate.
 * An entry named PuzzleImgView is built directly instead. Views that start are kept in a list,
 * which then gets onResume, onPause and onDestroy from the fragment's own lifecycle.
 */
package com.torrerix.component.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.torrerix.component.data.JsonAdapterBean
import com.torrerix.component.view.JsonBaseView
import org.json.JSONArray
import org.json.JSONObject
import android.widget.Toast
import com.torrerix.component.R
import com.torrerix.component.view.PuzzleImgView

/**
 * A page of JSON-driven views. ComponentApi.provideFragment gives it the page's asset path as its
 * one argument; the asset holds a list of {viewName, viewJson, dataJson, dataListJson}.
 */
open class JsonPageFragment : Fragment() {

    /**
     * Holds only views whose onCreate returned normally, in page order; puzzle views are never
     * added.
     */
    private val views = mutableListOf<JsonBaseView>()

    /** The page's asset path, as ComponentApi.provideFragment puts it (under its one key). */
    protected open fun pagePath(): String? =
        arguments?.let { args -> args.keySet().firstOrNull()?.let { args.getString(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The column is the ScrollView's only child; onViewCreated finds it at index 0.
        return ScrollView(requireContext()).apply { isFillViewport = true; addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val column = (view as ViewGroup).getChildAt(0) as ViewGroup
        for (bean in readPage(requireContext(), pagePath())) {
            if (bean.viewName == "PuzzleImgView") {
                // not a JSON view: the host hands it its picture and listens for the solved puzzle
                column.addView(PuzzleImgView(requireContext(), null).apply {
                    // optString gives an empty url when imgUrl is absent. The view's height is set
                    // to the screen width in pixels.
                    setImgUrl(JSONObject(bean.dataJson).optString("imgUrl"))
                    setFinishCallBack { Toast.makeText(context, R.string.app_puzzle_done, Toast.LENGTH_SHORT).show() }
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels))
                continue
            }
            // Names that JsonViews does not know are skipped without a log.
            val jsonView = JsonViews.create(bean.viewName, requireContext()) ?: continue
            // attachHost and the adding to the column both come before the setters and onCreate,
            // so those run with the view already in place.
            jsonView.attachHost(this)
            column.addView(jsonView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The order is fixed: view JSON, then data JSON, then list JSON, then onCreate.
            try {
                jsonView.setViewJson(bean.viewJson)
                jsonView.setDataJson(bean.dataJson)
                jsonView.setDataListJson(bean.dataListJson)
                jsonView.onCreate()
                views.add(jsonView)
            } catch (e: RuntimeException) {
                // one view that cannot start must not take the page down
                Log.e("JsonPageFragment", bean.viewName, e)
                // Removed so that a failed view leaves no blank space. It was never added to
                // views, so it gets no lifecycle calls.
                column.removeView(jsonView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        views.forEach { it.onResume() }
    }

    override fun onPause() {
        // Views pause before the fragment's own onPause, just as onResume resumes them after it.
        views.forEach { it.onPause() }
        super.onPause()
    }

    override fun onDestroyView() {
        views.forEach { it.onDestroy() }
        // Cleared so that a later onCreateView and onViewCreated start from an empty list and do
        // not call into destroyed views.
        views.clear()
        super.onDestroyView()
    }

    companion object {
        fun readPage(context: Context, path: String?): List<JsonAdapterBean> {
            // A null or blank path, for example when there are no arguments, gives an empty page
            // rather than an error.
            if (path.isNullOrBlank()) return emptyList()
            // A missing asset throws an IOException, and text that is not a JSON array throws from
            // JSONArray; neither is caught here.
            val text = context.assets.open(path).bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            return (0 until array.length()).map { i ->
                val item = array.getJSONObject(i)
                // opt(...).toString() keeps nested objects or arrays as JSON text for the setters.
                // An absent key becomes an empty string.
                JsonAdapterBean(
                    item.optString("viewName"),
                    item.opt("viewJson")?.toString() ?: "",
                    item.opt("dataJson")?.toString() ?: "",
                    item.opt("dataListJson")?.toString() ?: ""
                )
            }
        }
    }
}
