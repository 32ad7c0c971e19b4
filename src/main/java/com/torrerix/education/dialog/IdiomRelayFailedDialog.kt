/*
 * A blocking notice dialog whose single button runs click and then closes it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogIdiomRelayFailedBinding

/**
 * Shown after five misses in a row; its button runs click.
 */
class IdiomRelayFailedDialog(
    context: Context,
    private val click: () -> Unit
) : BaseDialog<EducationDialogIdiomRelayFailedBinding>(context) {

    override fun onViewInflate() {
        // Not cancelable, so back presses and outside touches leave it open; within this class
        // only the button closes it.
        setCancelable(false)
        binding.btn.setOnClickListener {
            click()
            dismiss()
        }
    }

    override fun createViewBinding(): EducationDialogIdiomRelayFailedBinding =
        EducationDialogIdiomRelayFailedBinding.inflate(LayoutInflater.from(context))
}
