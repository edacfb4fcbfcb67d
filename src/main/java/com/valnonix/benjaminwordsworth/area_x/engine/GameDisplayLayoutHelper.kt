/*
 * Maps a list position to one of seven app colours, resolving them from resources through the
 * application context on every call.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import androidx.core.content.ContextCompat

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class GameDisplayLayoutHelper {

    companion object {

        /**
         * Positions wrap round the seven colours: position 9 gives 9 % 7 = 2, the orange colour. A
         * negative position gives a negative remainder, so callers pass zero or more.
         */
        fun colorAtPosition(position: Int): Int {
            val colors = intArrayOf(
                ContextCompat.getColor(AppContext.instance, R.color.blueColor),
                ContextCompat.getColor(AppContext.instance, R.color.greenColor),
                ContextCompat.getColor(AppContext.instance, R.color.orangeColor),
                ContextCompat.getColor(AppContext.instance, R.color.lightBlueColor),
                ContextCompat.getColor(AppContext.instance, R.color.yellowColor),
                ContextCompat.getColor(AppContext.instance, R.color.turquoiseColor),
                ContextCompat.getColor(AppContext.instance, R.color.pinkColor)
            )

            // Modulo is needed for position larger then colors,
            // loops the array starting with 0 if reaches the end
            return colors[position % colors.size]
        }
    }
}
