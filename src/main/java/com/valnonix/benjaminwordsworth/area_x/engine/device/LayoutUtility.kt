/*
 * Reads display metrics from an activity and works out the on-screen navigation bar size in
 * pixels. getNavBarHeight returns CachedValues.cachedNavBarHeight when it is set. Otherwise it
 * computes the size once and stores it there, so later calls ignore orientation changes. A
 * software bar is inferred when the real display height exceeds the height given to the app. The
 * dimen that is read depends on tablet versus phone and on orientation.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.device

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues

class LayoutUtility {
    companion object {
        fun screenSize(activity: Activity): DisplayMetrics {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return metrics
        }

        fun screenSize(activity: FragmentActivity?): DisplayMetrics {
            if (activity == null) {
                // A null activity gets a fresh DisplayMetrics with no display read into it,
                // instead of throwing.
                return DisplayMetrics()
            }

            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            return metrics
        }

        fun getNavBarHeight(context: Context): Int {
            val cachedNavBarHeight = CachedValues.cachedNavBarHeight
            if (cachedNavBarHeight != null) {
                return cachedNavBarHeight
            }

            val navigationBarHeight = if (hasDigitalNavbar(context)) {
                val displayRoot = context.resources
                val orientation = displayRoot.configuration.orientation
                // Portrait always reads navigation_bar_height; in landscape, tablets read
                // navigation_bar_height_landscape and phones read navigation_bar_width.
                val id = if (isTablet(context)) {
                    (if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_height_landscape")
                } else {
                    (if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_width")
                }

                val resourceId = displayRoot.getIdentifier(id, "dimen", "android")
                // A missing dimen gives id 0, so the size falls back to 0.
                if (resourceId > 0) {
                    displayRoot.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            } else {
                0
            }

            // A zero result is cached too, so a device without a detected bar is not checked
            // again.
            CachedValues.cachedNavBarHeight = navigationBarHeight
            return navigationBarHeight
        }

        fun hasDigitalNavbar(context: Context): Boolean {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay

            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
            val realHeight = realDisplayMetrics.heightPixels

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels

            // For example, a real height of 2400 and an app height of 2274 report a navigation
            // bar.
            return realHeight > displayHeight
        }

        private fun isTablet(c: Context): Boolean {
            // Infix and binds tighter than >=, so the size bits are masked first, and large or
            // xlarge layouts count as tablets.
            return (c.resources.configuration.screenLayout
                    and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        }
    }
}
