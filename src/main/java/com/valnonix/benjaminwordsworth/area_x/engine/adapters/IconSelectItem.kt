/*
 * Pairs an icon's drawable resource id with the value reported when chosen.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters

data class IconSelectItem(
    val iconResource: Int,
    val value: Int
)
