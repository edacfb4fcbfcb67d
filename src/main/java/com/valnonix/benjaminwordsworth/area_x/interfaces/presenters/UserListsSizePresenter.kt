/*
 * Gives list item sizes, where the width depends on whether the list is custom.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.presenters

interface UserListsSizePresenter {
    fun itemWidth(isCustom: Boolean): Int
    fun itemHeight(): Int
}
