package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A view fed by JSON: the host page calls setViewJson/setDataJson/setDataListJson, then onCreate,
 * then forwards onResume/onPause/onDestroy. Its lifecycle is that of the host fragment's view.
 */
abstract class JsonBaseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LifecycleOwner {

    private var hostFragment: Fragment? = null

    fun attachHost(fragment: Fragment) {
        hostFragment = fragment
    }

    fun requireFragment(): Fragment =
        hostFragment ?: throw IllegalStateException("$this is not attached to a page")

    override fun getLifecycle(): Lifecycle = requireFragment().viewLifecycleOwner.lifecycle

    abstract fun onCreate()

    abstract fun onResume()

    abstract fun onPause()

    abstract fun onDestroy()

    abstract fun setViewJson(viewJson: String)

    abstract fun setDataJson(dataJson: String)

    abstract fun setDataListJson(dataListJson: String)
}
