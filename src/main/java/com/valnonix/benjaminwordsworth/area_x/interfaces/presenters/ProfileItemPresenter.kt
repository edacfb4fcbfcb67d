/*
 * Supplies the display name for a profile item.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.presenters

interface ProfileItemPresenter {
    fun profileItemName(): String
}
