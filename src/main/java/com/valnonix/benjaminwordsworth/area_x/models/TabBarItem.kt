/*
 * Describes one tab: an id, plus an optional name and selected and unselected images.
 */
package com.valnonix.benjaminwordsworth.area_x.models

data class TabBarItem (

    val id: Int,
    val name: String?,
    val selectedImage: Int?,
    val unselectedImage: Int?

)
