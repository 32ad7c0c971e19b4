/*
 * Sends a launch_app event, version 2 with no extra, through OaidCache only while the launched
 * flag is false, checked under a lock.
 */
package unnamed

import android.content.Context
import app.oaid.fetch.OaidCache

object LaunchAppReporter {
    @JvmField
    var launched = false

    /**
     * 上报启动app事件，一次进程仅上报一次。
     */
    @Synchronized
    fun reportLaunchOnce(context: Context) {
        if (launched) return
        // Set before sending, so later calls skip even if this send throws.
        launched = true
        OaidCache("launch_app").also {
            it.eventVersion = "2"
            it.extra = null
        }.send("Convert:EventReporterV2")
    }
}
