/*
 * Callback contract that hands a chosen XBLGame to its implementer, together with an ImageView.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive

import android.widget.ImageView

import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

interface XBLGameSelector {
    fun gameSelected(game: XBLGame, transitionImageView: ImageView)
}
