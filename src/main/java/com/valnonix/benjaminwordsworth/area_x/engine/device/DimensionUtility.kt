/*
 * Converts between pixels and dp with the system display density, where one dp is densityDpi / 160
 * pixels, rounding to the nearest whole value.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.device

import android.content.res.Resources

class DimensionUtility {
    companion object {
        fun pixelsToDp(pixels: Int): Int {
            // With densityDpi 480 the factor is 3, so 300 px gives 100 dp.
            return Math.round(pixels / (Resources.getSystem().displayMetrics.densityDpi / 160f))
        }

        fun dpToPixels(dp: Int): Int {
            return Math.round(dp * (Resources.getSystem().displayMetrics.densityDpi / 160f))
        }

        fun dimenToPixels(dimen: Int): Int {
            return Math.round(Resources.getSystem().getDimension(dimen))
        }
    }
}
