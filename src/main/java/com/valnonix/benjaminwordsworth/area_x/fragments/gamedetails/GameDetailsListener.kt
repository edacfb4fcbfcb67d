/*
 * Callbacks a details section uses to report scrolling or ask to play a video.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.gamedetails

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo

interface GameDetailsListener {
    fun scrollChanged(yOffset: Int, position: Int)
    fun playVideo(video: GameVideo, position: Int)
}
