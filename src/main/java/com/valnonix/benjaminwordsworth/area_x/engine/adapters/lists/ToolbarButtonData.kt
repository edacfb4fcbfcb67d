/*
 * Describes one toolbar button: an image resource id, optional label text and an integer tag that
 * identifies the button when it is tapped.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

data class ToolbarButtonData(
    val image: Int,
    val value: String?,
    val tag: Int
)
