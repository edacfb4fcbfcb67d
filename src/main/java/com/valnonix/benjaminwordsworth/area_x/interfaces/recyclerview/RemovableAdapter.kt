/*
 * Handles a row's action and deletion by position, plus the title and background colour shown for
 * a right swipe.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview

interface RemovableAdapter {

    fun actionItemAt(position: Int)
    fun deleteItemAt(position: Int, direction: Int)
    fun swipeRightTitle(): String
    fun swipeRightBackgrounColor(position: Int): Int

}
