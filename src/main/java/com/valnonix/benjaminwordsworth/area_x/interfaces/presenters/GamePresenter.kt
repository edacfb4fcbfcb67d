/*
 * Exposes a game's display values and each section's visibility to a view; implementers supply the
 * game, the release date and every Visibility.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.presenters

import android.opengl.Visibility

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

interface GamePresenter {

    fun getGame(): Game
    /**
     * Defaults to the game's name; implementers may override it.
     */
    fun getTitle(): String = getGame().name
    fun getReleaseDate(): String

    fun getRatingsVisibility(): Visibility
    fun getReleasesVisibility(): Visibility
    fun getSummaryVisibility(): Visibility
    fun getExternalGamesVisibility(): Visibility
    fun getVideosVisibility(): Visibility
    fun getScreenshotsVisibility(): Visibility

}
