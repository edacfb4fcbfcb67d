/*
 * Decides whether the app should ask the user for permission to post notifications.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

object PermissionRequestHelper {

    fun shouldRequestPushNotificationPermissions(): Boolean {
        var shouldRequest = false

        // Below Android 13 (TIRAMISU) notification posting is not a runtime permission, so the
        // result stays false. From 13 onward, the result is true only while the permission is not
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    AppContext.instance,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                shouldRequest = true
            }
        }

        return shouldRequest
    }

}
