/*
 * Works out the height of the on-screen navigation bar in dp and caches it in a process-wide
 * singleton. A bar is assumed present when the real display height exceeds the usable height. The
 * system dimen resource is then chosen by tablet or phone and by orientation, and its pixel size
 * is converted to dp.
 */
package com.fenlerel.areax.util

import android.content.Context
import android.content.res.Configuration
import android.view.WindowManager
import android.util.DisplayMetrics
import kotlin.math.ceil
import kotlin.math.roundToInt

object LayoutUtil {
    private var cachedNavBarHeight = 0

    fun getNavBarHeight(context: Context): Int {
        var result = 0
        // Only a positive value is cached, so a zero result (no bar or no resource) is recomputed
        // on every call. A cached value is returned even after the orientation changes.
        if (cachedNavBarHeight > 0) return cachedNavBarHeight
        if (hasDigitalNavbar(context)) {
            val resources = context.resources
            val orientation = resources.configuration.orientation
            val isTablet = isTablet(context)
            val identifier: Int =
                if (isTablet) {
                    resources.getIdentifier(if (orientation == Configuration.ORIENTATION_PORTRAIT)
                        "navigation_bar_height"
                        else
                        "navigation_bar_height_landscape",
                        "dimen",
                        "android")
                } else {
                    // Phones in landscape read the bar's width resource rather than a landscape
                    // height.
                    resources.getIdentifier(if (orientation == Configuration.ORIENTATION_PORTRAIT)
                        "navigation_bar_height"
                        else
                        "navigation_bar_width",
                        "dimen",
                        "android")
                }

            if (identifier > 0) {
                // Example: 126 px at density 3.0 gives 42.0, so 42 dp; ceil rounds any fraction
                // up.
                result = ceil(
                    resources.getDimensionPixelSize(identifier)
                        .toFloat() / resources.displayMetrics.density)
                    .roundToInt()
            }
        }
        cachedNavBarHeight = result
        return result
    }

    private fun hasDigitalNavbar(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        display.getRealMetrics(realDisplayMetrics)
        val realHeight = realDisplayMetrics.heightPixels
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        return realHeight > displayHeight
    }

    private fun isTablet(context: Context): Boolean {
        // Size class 3 is large and 4 is extra-large, so both count as tablets.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= 3
    }
}
