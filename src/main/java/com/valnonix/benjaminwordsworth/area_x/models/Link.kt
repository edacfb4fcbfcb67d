/*
 * Describes a link with a title, optional info, a URL and a drawable icon.
 */
package com.valnonix.benjaminwordsworth.area_x.models

import androidx.annotation.DrawableRes

data class Link(
    val title: String,
    val info: String?,
    val url: String,
    @DrawableRes val icon: Int
)
