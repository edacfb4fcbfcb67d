/*
 * Picks which row layout the icon adapter inflates for every icon.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters

enum class IconSelectItemSize {
    SMALL,
    MEDIUM
}
