/*
 * Click listener that holds a slot, row, column and three counters fixed at construction, and
 * hands them with the clicked view to the activity's class-level handleClick.
 */
package unnamed

import android.view.View
import com.torrerix.component.activity.AppliancesAddActivity
import kotlin.jvm.internal.Ref

class AppliancesClickListener(
    @JvmField val activity: AppliancesAddActivity,
    @JvmField val slot: Int,
    @JvmField val row: Int,
    @JvmField val column: Int,
    @JvmField val counterFirst: Ref.IntRef,
    @JvmField val counterSecond: Ref.IntRef,
    @JvmField val counterThird: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppliancesAddActivity.handleClick(
            activity,
            slot,
            row,
            column,
            counterFirst,
            counterSecond,
            counterThird,
            view
        )
    }
}
