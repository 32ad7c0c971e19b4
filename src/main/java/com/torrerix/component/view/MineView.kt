/*
 * Hosts a fragment, created by reflection from a class name, inside this view. setDataJson stores
 * a MineViewData, and onCreate writes it as JSON into the fragment's arguments before adding the
 * fragment under this view's id.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.MineViewData
import unnamed.StringCipher

class MineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    init {
        // A generated id gives the fragment transaction in onCreate a container to add into.
        id = FrameLayout.generateViewId()
    }

    var data = MineViewData()

    override fun onCreate() {
        // The arguments are built once here, so only data set before onCreate reaches the
        // fragment.
        val fragment =
            ReflectUtils.reflect(StringCipher.encrypt("")).newInstance().get<Fragment>()
        val bundle = Bundle().apply {
            putString(
                StringCipher.encrypt(""),
                Gson().toJson(data)
            )
        }
        fragment.arguments = bundle
        requireFragment().childFragmentManager.beginTransaction()
            .add(id, fragment).commitAllowingStateLoss()
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data unchanged.
        if (dataJson.isBlank()) return
        val data = Gson().fromJson(dataJson, MineViewData::class.java)
        this@MineView.data = data
    }

    override fun setDataListJson(dataListJson: String) {

    }
}
