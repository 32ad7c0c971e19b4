/*
 * Shows a task list in a RecyclerView under an edit toggle. Clicks on an item's child views are
 * dispatched by view id: the icon opens a picker dialog whose callback sets the task's icon, the
 * checkbox copies its state into the task, and the delete button removes the row. The tasks come
 * from setDataListJson and are handed to the adapter in onCreate, so they must be set first.
 * Nothing in this class saves the changes.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.ZhiZhiPlanningAdapter
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.dialog.ZhiZhiImgDialog

/**
 * The planner's task list: an edit switch over the tasks; a task's icon opens ZhiZhiImgDialog,
 * its box marks it done, and in edit mode its delete button removes it.
 */
class ZhiZhiPlanningView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private var viewData = ZhiZhiViewData()
    private var tasks = mutableListOf<TaskData>()
    /**
     * Toggled by the edit label, and the adapter is given each new value.
     */
    private var isEdit = false
    lateinit var adapter: ZhiZhiPlanningAdapter

    override fun onCreate() {
        adapter = ZhiZhiPlanningAdapter(viewData)
        adapter.setOnItemChildClickListener { _, view, position ->
            val task = adapter.getItem(position)
            when (view.id) {
                // The callback writes the chosen icon into the task taken at click time, then
                // redraws that position.
                R.id.img -> ZhiZhiImgDialog(context, viewData) { icon ->
                    task.iconId = icon
                    adapter.notifyItemChanged(position)
                }.show()
                // isChecked is read at click time and copied into the task, with no redraw.
                R.id.checkBox -> task.isFinished = (view as CheckBox).isChecked
                R.id.del -> adapter.removeAt(position)
            }
        }
        val edit = TextView(context).apply {
            setText(R.string.app3_planner_edit)
            setOnClickListener {
                isEdit = !isEdit
                adapter.isEdit(isEdit)
            }
        }
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The this@ label is needed because, inside apply, adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@ZhiZhiPlanningView.adapter
        }
        // tasks is passed as held now; a later setDataListJson replaces the field, not the
        // adapter's list.
        adapter.setList(tasks)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(edit)
            addView(recycler)
        })
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) viewData = Gson().fromJson(dataJson, ZhiZhiViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // A blank string keeps the earlier tasks. The TypeToken supplies the TaskData element
            // type, which Gson cannot get from a class alone.
            tasks = Gson().fromJson(dataListJson, object : TypeToken<MutableList<TaskData>>() {}.type)
        }
    }
}
