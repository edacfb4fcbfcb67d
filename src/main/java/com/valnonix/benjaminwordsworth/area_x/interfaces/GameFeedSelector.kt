/*
 * Extends game selection callbacks with one that receives a game feed view plus optional platform
 * filter and selection lists.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.GameFeedView

import java.util.ArrayList

interface GameFeedSelector : GameSelector {
    fun gameFeedView(gameFeedView: GameFeedView, filterPlatforms: ArrayList<PlatformType>?, selectedPlatforms: ArrayList<PlatformType>?)
}
