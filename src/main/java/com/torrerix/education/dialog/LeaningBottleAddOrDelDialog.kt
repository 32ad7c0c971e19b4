/*
 * Shows a dialog listing labels from a fixed set, filtered against the caller's current list, and
 * passes a tapped label back only after a second confirmation dialog. onViewInflate creates the
 * adapter from type and viewData. It then fills the adapter with either the labels missing from
 * dataList (type 1) or the labels already in it (type 2). Last, it wires the item button to open
 * DeleteOrAddDialog and close this dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.adapter.LeaningBottleDialogAdapter
import com.torrerix.education.data.LeaningBottleViewData
import com.torrerix.education.databinding.EducationDialogLeaningBottleAddOrDelBinding
import unnamed.StringCipher

/**
 * type picks the filter and is also passed to the adapter and to DeleteOrAddDialog; click receives
 * the label only once DeleteOrAddDialog fires its callback.
 */
class LeaningBottleAddOrDelDialog(
    val dialogContext: Context,
    val type: Int,
    val dataList: List<String>,
    val viewData: LeaningBottleViewData,
    val click: (String) -> Unit
) : BaseDialog<EducationDialogLeaningBottleAddOrDelBinding>(dialogContext) {

    override fun onViewInflate() {
        val leaningBottleDialogAdapter = LeaningBottleDialogAdapter(type, viewData)
        binding.recycler.layoutManager =
            LinearLayoutManager(context)
        binding.recycler.adapter = leaningBottleDialogAdapter

        // type 1: labels not yet in the list, type 2: labels already in the list
        if (type == 1) {
            binding.container.text = StringCipher.decode("")
            val list = mutableListOf<String>()
            labelList.forEach {
                if (!dataList.contains(it)) {
                    list.add(it)
                }
            }
            // Both branches keep labelList order, so with dataList ["b"] type 1 shows every label
            // except "b" in its original order. Any type other than 1 or 2 gives the adapter no
            // list and leaves the title unset.
            leaningBottleDialogAdapter.setList(list)
        } else if (type == 2) {
            binding.container.text = StringCipher.decode("")
            val list = mutableListOf<String>()
            labelList.forEach {
                if (dataList.contains(it)) {
                    list.add(it)
                }
            }
            leaningBottleDialogAdapter.setList(list)
        }

        // Only the child view with id btn reacts, and the clicked position is captured now but the
        // item is read when the confirmation fires.
        leaningBottleDialogAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn) {
                DeleteOrAddDialog(context, type) {
                    adapter.getItem(position).let {
                        click(it as String)
                    }
                }.show()
                // This dialog closes as soon as the confirmation opens, so the label reaches click
                // later through the captured adapter and position.
                dismiss()
            }
        }
    }

    /**
     * The fixed candidate labels, compared with dataList by equals, so a dataList entry matches
     * only if it is exactly one of these strings.
     */
    private val labelList: MutableList<String> = mutableListOf(
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode("")
    )

    override fun createViewBinding(): EducationDialogLeaningBottleAddOrDelBinding {
        return EducationDialogLeaningBottleAddOrDelBinding.inflate(LayoutInflater.from(dialogContext))
    }
}
