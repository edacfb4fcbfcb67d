package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.graphics.Bitmap
import android.widget.ImageView

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

/**
 * Both callbacks receive the loaded Bitmap, or null when none is held yet; gameSelected also receives the image view used
 * for the transition.
 */
interface GameSelector {
    fun gameSelected(game: Game, platformType: PlatformType, image: Bitmap?, transitionImageView: ImageView)
    fun addGame(game: Game, list: UserList, image: Bitmap?)
}
