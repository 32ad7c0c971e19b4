/*
 * Shows a short toast and cancels it on the main thread after delayTime milliseconds, whatever
 * thread called.
 */
package com.torrerix.component.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * A short message, shown for about delayTime milliseconds.
 */
object ToastUtils {
    fun showToast(activity: Context, toastText: String, delayTime: Long) {
        val toast = Toast.makeText(activity, toastText, Toast.LENGTH_SHORT)
        toast.show()
        Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, delayTime)
    }
}
