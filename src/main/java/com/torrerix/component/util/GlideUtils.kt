/*
 * Loads images by URL through Glide and hands on the result, either as the background of a given
 * view or, resized, as a bitmap to the caller's success or failure callback. Neither function
 * returns a result; the outcome arrives later through the targets.
 */
package com.torrerix.component.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide helpers: an image as a view's background, and a sized bitmap.
 */
object GlideUtils {

    fun setBackgroundImg(url: String?, view: View) {
        // A null or blank URL starts no request, so the view keeps whatever background it already
        // has.
        if (url.isNullOrBlank()) return
        Glide.with(view).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            // A failed load leaves the current background in place.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {}
        })
    }

    fun getBitmap(context: Context, url: String, width: Int, height: Int, onOk: (Bitmap) -> Unit, onFail: () -> Unit) {
        // The same size goes to override and to the target, so Glide decodes the bitmap at width
        // by height.
        Glide.with(context).asBitmap().load(url).override(width, height)
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onOk(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onFail()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
