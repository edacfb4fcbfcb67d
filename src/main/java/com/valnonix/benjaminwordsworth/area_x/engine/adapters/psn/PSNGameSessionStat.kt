/*
 * Holds one session statistic's title, value text and drawable icon.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import androidx.annotation.DrawableRes

data class PSNGameSessionStat(val title: String, val value: String, @DrawableRes val icon: Int)
