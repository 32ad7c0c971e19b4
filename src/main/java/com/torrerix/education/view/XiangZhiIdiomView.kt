/*
 * Renders an idiom-level card from JSON-supplied data: two random idiom tips, two images, the
 * theme color, and the current level with its picture. setDataJson must run before onCreate,
 * because onCreate's initData and every click read the lateinit viewData. onCreate inflates the
 * layout, fills it, and wires the go button. paintView runs on each resume and after a reset,
 * showing the level stored by the view model. The button either opens the activity for the next
 * level or, at level 10, offers to reset.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.dialog.BuildOneButtonDialogData
import com.torrerix.component.dialog.OneButtonDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.XiangZhiIdiomActivity
import com.torrerix.education.data.XiangZhiIdiomViewData
import com.torrerix.education.databinding.EducationViewXiangZhiIdiomBinding
import com.torrerix.education.viewmodel.XiangZhiIdiomViewModel
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class XiangZhiIdiomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    private val binding = EducationViewXiangZhiIdiomBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: XiangZhiIdiomViewData
    private val viewModel = XiangZhiIdiomViewModel()

    override fun onCreate() {
        addView(binding.root)
        initView()
        initClick()
        initData()
    }

    private fun initClick() {
        binding.go.setOnClickListener {
            // Read fresh on each click so the value matches storage rather than what was last
            // painted.
            var level = viewModel.getLevel(context)
            // At level 10 the dialog offers to reset progress back to level 0
            if (level == 10) {
                OneButtonDialog(context, BuildOneButtonDialogData(
                    themeColor = viewData.themeColor,
                    title = StringCipher.encrypt(""),
                    content = StringCipher.encrypt(""))
                ) {
                    // The level is saved before repainting, so paintView reads 0 and shows the
                    // level 0 image.
                    viewModel.saveLevel(context, 0)
                    paintView()
                }.show()
            } else {
                val intent = Intent(context, XiangZhiIdiomActivity::class.java)
                    .putExtra(StringCipher.encrypt(""), viewData)
                    .putExtra(StringCipher.encrypt(""), ++level)
                context.startActivity(intent)
            }
        }
    }

    private fun initData() {
        ImageLoader2.with(context).load(viewData.img1Url)
            .into(binding.img1)
        ImageLoader2.with(context).load(viewData.img2Url)
            .into(binding.img2)

        // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
        // string.
        binding.level.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.level2.setTextColor(Color.parseColor(viewData.themeColor))
        binding.container.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initView() {
        // Shuffling and then taking two gives two distinct entries at random; the list needs at
        // least two items or index[1] throws.
        val index = viewModel.idiomTipDataList.shuffled().take(2)

        binding.title1.setText(index[0].idion)
        binding.content1.setText(index[0].exp)

        binding.title2.setText(index[1].idion)
        binding.content2.setText(index[1].exp)
    }

    override fun setDataJson(dataJson: String) {
        // Only assigns the data; nothing is redrawn here, so this has to come before onCreate for
        // the data to show.
        viewData = Gson().fromJson(dataJson, XiangZhiIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
        // Repaints on each resume so the level text and image follow any change to the stored
        // level made while the view was hidden.
        paintView()
    }

    private fun paintView() {
        val level = viewModel.getLevel(context)
        binding.level.setText("${StringCipher.encrypt("")}$level${StringCipher.encrypt("")}")
        if (level == 10) {
            binding.level2.setText("${StringCipher.encrypt("")}")
        } else {
            // Shows the next level's number, e.g. level 3 shows 4.
            binding.level2.setText("${level + 1}")
        }

        // The level is used directly as a list index, so imgUrlList needs an entry for every
        // stored level, up to and including 10.
        ImageLoader2.with(context).load(viewModel.imgUrlList[level])
            .into(binding.img3)
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }
}
