/*
 * Handles a tap on a plan list item by opening CalendarActivity through the fragment's result
 * launcher. It passes the tapped plan as Gson JSON, along with its position and the fragment's
 * background and gradient colors.
 */
package com.torrerix.component.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.adapter.PlanAdapter
import kotlin.jvm.internal.Ref
import unnamed.StringCipher

class PlanItemClickListener(private val intent: Ref.ObjectRef<Intent>, private val fragment: PlanFragment) : PlanAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // Writes the new Intent into the shared Ref holder, so whoever holds that Ref sees the
        // same Intent that gets launched.
        intent.element = Intent(fragment.requireContext(), CalendarActivity::class.java)
        // Position must be a valid index into planList, or this line throws.
        val planItemJson = Gson().toJson(fragment.planList[position])
        intent.element.putExtra(StringCipher.encrypt(""), planItemJson)
        intent.element.putExtra(StringCipher.encrypt(""), position)
        intent.element.putExtra(StringCipher.encrypt(""), fragment.bg)
        intent.element.putExtra(StringCipher.encrypt(""), fragment.startColor)
        intent.element.putExtra(StringCipher.encrypt(""), fragment.endColor)
        val launcher: ActivityResultLauncher<Intent> = fragment.launcher
        launcher.launch(intent.element)
    }

}
