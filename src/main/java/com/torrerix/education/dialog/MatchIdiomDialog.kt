/*
 * Shows the result dialog for an idiom match, with one button that runs the callback and then
 * closes. onViewInflate attaches the button handler first and then calls initData to apply the
 * look. Type 0 uses the lose image and fixed colours. Types 1 and 2 use the win image with
 * viewData's themeColor and docColor and differ only in their texts. Any other type leaves the
 * layout's own image, texts and colours.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.MatchIdiomViewData
import com.torrerix.education.databinding.EducationDialogMatchIdiomBinding
import com.bumptech.glide.Glide as ImageLoader2
import unnamed.StringCipher

class MatchIdiomDialog(
    val dialogContext: Context,
    val viewData: MatchIdiomViewData,
    val type: Int,// 0 答错 1 答对
    val click: () -> Unit
) : BaseDialog<EducationDialogMatchIdiomBinding>(dialogContext) {
    override fun onViewInflate() {
        // click runs before dismiss, so the callback sees the dialog still showing.
        binding.btn.setOnClickListener {
            click()
            dismiss()
        }
        initData()
    }

    private fun initData() {
        when (type) {
            0 -> {
                with(binding) {
                    // Glide is given the application context, so the load follows the
                    // application's lifecycle rather than this dialog's.
                    ImageLoader2.with(dialogContext.applicationContext).load(
                        viewData.loseTitleImg
                    ).into(img)
                    text.text = StringCipher.decode("")
                    title.text = StringCipher.decode("")
                    // Color.parseColor throws IllegalArgumentException unless the string is a form
                    // it accepts such as #RRGGBB or #AARRGGBB, so each colour string here must
                    // parse or inflation fails.
                    title.setTextColor(Color.parseColor(StringCipher.decode("")))
                    container.setBackgroundColor(Color.parseColor(StringCipher.decode("")))
                    stroke.setStrokeColor(Color.parseColor(StringCipher.decode("")))
                    btn.setBackgroundColor(Color.parseColor(StringCipher.decode("")))
                    btn.text = StringCipher.decode("")
                }
            }
            1 -> {
                with(binding) {
                    ImageLoader2.with(dialogContext.applicationContext).load(
                        viewData.winTitleImg
                    ).into(img)
                    text.text = StringCipher.decode("")
                    title.text = StringCipher.decode("")
                    // themeColor styles the title, stroke and button, and docColor only the
                    // background, so both must be colour strings Color.parseColor accepts.
                    title.setTextColor(Color.parseColor(viewData.themeColor))
                    container.setBackgroundColor(Color.parseColor(viewData.docColor))
                    stroke.setStrokeColor(Color.parseColor(viewData.themeColor))
                    btn.setBackgroundColor(Color.parseColor(viewData.themeColor))
                    btn.text = StringCipher.decode("")
                }
            }

            // Same styling as type 1, with only the decoded texts changing.
            2 -> {
                with(binding) {
                    ImageLoader2.with(dialogContext.applicationContext).load(
                        viewData.winTitleImg
                    ).into(img)
                    text.text = StringCipher.decode("")
                    title.text = StringCipher.decode("")
                    title.setTextColor(Color.parseColor(viewData.themeColor))
                    container.setBackgroundColor(Color.parseColor(viewData.docColor))
                    stroke.setStrokeColor(Color.parseColor(viewData.themeColor))
                    btn.setBackgroundColor(Color.parseColor(viewData.themeColor))
                    btn.text = StringCipher.decode("")
                }
            }
        }
    }

    override fun createViewBinding(): EducationDialogMatchIdiomBinding {
        return EducationDialogMatchIdiomBinding.inflate(LayoutInflater.from(dialogContext))
    }
}
