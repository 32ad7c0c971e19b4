/*
 * Shows the outcome of an idiom exercise as a dialog tinted with viewData.themeColor, choosing one
 * of two layouts by how many entries of checkList equal zero. With no zeros it loads
 * viewData.winMadel into the medal image. Otherwise it reveals the tip and a five-column grid
 * built from checkList. Each of the three ClickListener callbacks fires before the dialog
 * dismisses itself.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.XiangZhiIdiomCheckAdapter
import com.torrerix.education.data.XiangZhiIdiomViewData
import com.torrerix.education.databinding.EducationDialogXiangZhiIdiomBinding
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class XiangZhiIdiomDialog(
    val dialogContext: Context,
    val viewData: XiangZhiIdiomViewData,
    val checkList: List<Int>,
    val isFinished: Boolean = false,
    val click: ClickListener
) : BaseDialog<EducationDialogXiangZhiIdiomBinding>(dialogContext) {

    /**
     * Counts the entries equal to 0, so [1, 0, 1, 0] gives 2; it is computed once at construction
     * and picks the branch in initData.
     */
    private var type = checkList.filter { it == 0 }.count()

    private val adapter = XiangZhiIdiomCheckAdapter()

    private fun initData() {
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // it can parse, so all three calls depend on valid data.
        binding.lastStroke.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.lastText.setTextColor(Color.parseColor(viewData.themeColor))
        binding.btn.setBackgroundColor(Color.parseColor(viewData.themeColor))
        if (type == 0) {
            binding.title.text = StringCipher.decode("")
            binding.title.setTextColor(Color.parseColor(viewData.themeColor))
            ImageLoader2.with(context.applicationContext).load(viewData.winMadel).into(binding.madel)
            // The button text changes only when the caller passes isFinished; otherwise the
            // layout's own text stays.
            if (isFinished) {
                binding.btn.text = StringCipher.decode("")
            }
        } else {
            binding.title.text = StringCipher.decode("")
            binding.title.setTextColor(Color.parseColor(StringCipher.decode("")))
            ImageLoader2.with(context.applicationContext).load(StringCipher.decode("")).into(binding.madel)
            binding.tip.visibility = View.VISIBLE
            binding.recycler.visibility = View.VISIBLE
            // The tip combines two numbers, 15 minus type and then type, so a type of 3 shows 12
            // and then 3.
            binding.tip.text = StringCipher.decode("") + (15 - type) + StringCipher.decode("") + type
            binding.btn.text = StringCipher.decode("")
        }
    }

    override fun onViewInflate() {
        initData()
        binding.recycler.layoutManager = GridLayoutManager(dialogContext, 5)
        binding.recycler.adapter = adapter
        // The adapter receives the raw checkList values, so grid positions match checkList
        // indices.
        adapter.setList(checkList)
        binding.back.setOnClickListener {
            click.onBackClickListener()
            dismiss()
        }
        binding.btn.setOnClickListener {
            click.onBtnClickListener()
            dismiss()
        }
        // The tapped index goes to onRecyclerClickListener, which is a position in checkList.
        adapter.setOnItemClickListener { _, _, position ->
            click.onRecyclerClickListener(position)
            dismiss()
        }
    }

    override fun createViewBinding(): EducationDialogXiangZhiIdiomBinding {
        return EducationDialogXiangZhiIdiomBinding.inflate(LayoutInflater.from(dialogContext))
    }

    /**
     * Callbacks the dialog invokes, each once per tap and just before dismiss.
     */
    interface ClickListener {
        /**
         * 列表点击监听
         */
        fun onRecyclerClickListener(position: Int)

        /**
         * 按钮点击监听
         */
        fun onBtnClickListener()

        /**
         * 返回点击监听
         */
        fun onBackClickListener()
    }
}
