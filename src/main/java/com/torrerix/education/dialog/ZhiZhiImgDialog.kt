/*
 * Lets the user pick one of fifteen items in a five-column grid and reports the chosen index
 * through click. Tapping an item marks it in the adapter and records it in selectPosition. The
 * confirm button uses that record: with no pick it shows a short toast and stays open, otherwise
 * it passes the index on and closes. Cancel closes without calling click.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.ZhiZhiImgAdapter
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationDialogZhizhiImgBinding
import unnamed.StringCipher

class ZhiZhiImgDialog(
    val dialogContext: Context,
    val viewData: ZhiZhiViewData,
    val click: (position: Int) -> Unit
) : BaseDialog<EducationDialogZhizhiImgBinding>(dialogContext) {

    /**
     * Fifteen entries; their order fixes the indices that click receives.
     */
    private val list = mutableListOf(
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
        StringCipher.decode(""),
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

    /**
     * -1 means nothing is chosen yet; a tap replaces it with an index from 0 to 14.
     */
    private var selectPosition = -1

    override fun onViewInflate() {
        binding.container.setTextColor(Color.parseColor(viewData.themeColor))
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        val adapter = ZhiZhiImgAdapter(viewData)
        // Later taps overwrite the earlier choice, so only the last tapped index is kept.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.updatePosition(position)
            selectPosition = position
        }
        adapter.setList(list)
        binding.recycler.layoutManager = GridLayoutManager(dialogContext, 5)
        binding.recycler.adapter = adapter
        // Dismissing here drops any selection without reporting it.
        binding.cancel.setOnClickListener { dismiss() }
        binding.yes.setOnClickListener {
            // Guard so that click never receives -1.
            if (selectPosition == -1) {
                ToastUtils.showShort(StringCipher.decode(""))
            } else {
                click.invoke(selectPosition)
                dismiss()
            }
        }
    }

    override fun createViewBinding(): EducationDialogZhizhiImgBinding {
        return EducationDialogZhizhiImgBinding.inflate(LayoutInflater.from(dialogContext))
    }
}
