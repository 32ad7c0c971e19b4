/*
 * Shows a dialog anchored to the bottom of the screen, with its title, content, background image
 * and theme color taken from constructor arguments. onViewInflate fills the binding that
 * createViewBinding inflates. The close view only dismisses the dialog, while the confirm button
 * runs the callback first.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater

import com.torrerix.component.databinding.ComponentDialogAuthenticationResultBinding
import com.torrerix.component.util.GlideUtils

class AuthenticationResultDialog(
    context: Context,
    private val titleStr: String,
    private val contentStr: String,
    private val bgUrl: String,
    private val themeColor: String,
    private val callback: () -> Unit
) : BaseDialog<ComponentDialogAuthenticationResultBinding>(context) {

    override fun onViewInflate() {
        binding.apply {
            title.text = titleStr
            content.text = contentStr
            GlideUtils.setBackgroundImg(bgUrl, root)
            // Color.parseColor throws IllegalArgumentException unless themeColor is a color string
            // it recognises, such as "#FF5722".
            title.setTextColor(Color.parseColor(themeColor))
            btnConfirm.setBackgroundColor(Color.parseColor(themeColor))
            close.setOnClickListener { dismiss() }
            // also calls dismiss only after the callback returns, so the dialog stays open while
            // the callback runs and stays open if the callback throws.
            btnConfirm.setOnClickListener { callback.invoke().also { dismiss() } }
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createViewBinding(): ComponentDialogAuthenticationResultBinding {
        return ComponentDialogAuthenticationResultBinding.inflate(LayoutInflater.from(context))
    }
}
