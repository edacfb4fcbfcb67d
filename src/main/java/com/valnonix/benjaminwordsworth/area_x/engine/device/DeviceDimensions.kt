/*
 * Works out a navigation bar size for a context, returning 0.0 when the platform's
 * config_showNavigationBar flag is missing or false, or when any step throws. navigationBarHeight
 * fills the shared fields that navigationBarSize then reads. So navigationBarSize is only
 * meaningful after navigationBarHeight has set resources and displayMetrics. resourceID is
 * overwritten by each lookup.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.device

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Display
import android.view.ViewConfiguration
import android.view.WindowManager

class DeviceDimensions {
    private var resources: Resources? = null
    private var windowManager: WindowManager? = null
    private var display: Display? = null
    private var displayMetrics: DisplayMetrics? = null
    private var realDisplayMetrics: DisplayMetrics? = null
    private var resourceID: Int = -1

    fun navigationBarHeight(context: Context): Double {
        try {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            display = (windowManager as WindowManager).defaultDisplay

            // The metrics are read here because navigationBarSize falls back to their density
            // value.
            displayMetrics = DisplayMetrics()
            (display as Display).getMetrics(displayMetrics)

            resources = context.resources
            // getIdentifier returns 0 for an unknown name, so the > 0 check treats a missing flag
            // as no bar.
            resourceID = resources!!.getIdentifier("config_showNavigationBar", "bool", "android")
            if (resourceID > 0 && resources!!.getBoolean(resourceID)) {
                return navigationBarSize(context)
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so the caller gets 0.0.
            e.printStackTrace()
        }

        return 0.0
    }

    private fun navigationBarSize(context: Context): Double {
        if (resources == null) {
            return 0.0
        }

        resourceID = resources!!.getIdentifier("navigation_bar_height", "dimen", "android");
        // The dimen's pixel size is used only when the dimen exists and the device has no permanent
        // menu key; otherwise the density field is returned.
        return if (resourceID > 0 && !ViewConfiguration.get(context).hasPermanentMenuKey()) {
            resources!!.getDimensionPixelSize(resourceID).toDouble()
        } else displayMetrics!!.density.toDouble()
    }
}
