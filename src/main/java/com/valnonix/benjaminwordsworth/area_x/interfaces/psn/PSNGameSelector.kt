/*
 * Callback for picking a trophy game, with the image view to transition from.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.psn

import android.widget.ImageView

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies

interface PSNGameSelector {
    fun gameSelected(game: PSNGameTrophies, transitionImageView: ImageView)
}
