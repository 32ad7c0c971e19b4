/*
 * Checks one runtime permission and either runs the granted action at once or asks the user for
 * it.
 */
package com.torrerix.component.util

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runs onGranted when the permission is held; else asks for it, showing the tip.
 */
object PermissionUtil {
    fun requestPermissionNoDialog(activity: Activity, permission: String, tip: String, onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            if (tip.isNotBlank()) Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show()
            // onGranted is not called on this path; the answer reaches the activity's
            // onRequestPermissionsResult with request code 0, so the caller must act there.
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
        }
    }
}
