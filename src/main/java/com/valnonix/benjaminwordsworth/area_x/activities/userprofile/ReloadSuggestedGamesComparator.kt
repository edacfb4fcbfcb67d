package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

// Orders games by their rating on the given platform, highest first
internal class ReloadSuggestedGamesComparator(private val platformType: PlatformType): Comparator<Game> {
    override fun compare(first: Game, second: Game): Int {
        // The second game is passed first to reverse the natural order, giving highest rating
        // first.
        return compareValues(second.rating(platformType), first.rating(platformType))
    }
}
