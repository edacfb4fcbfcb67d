/*
 * Pairs earned and missed counts with a drawable resource id icon.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

import androidx.annotation.DrawableRes

data class XBLProgressStat(val earned: Int, val missed: Int, @DrawableRes val icon: Int)
