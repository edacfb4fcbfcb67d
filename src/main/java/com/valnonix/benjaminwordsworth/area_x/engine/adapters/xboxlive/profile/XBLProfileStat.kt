package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile

import androidx.annotation.DrawableRes

/**
 * Xbox style of profile stats
 * This is for one column as each row is a double column layout
 */
data class XBLProfileStat(val title: String, @DrawableRes val icon: Int, val value: String)
