/*
 * Maps each game-list section to its localized heading by resolving a string resource through the
 * supplied Context. The when expression covers all six constants without an else branch, so adding
 * a constant fails compilation until it is given a title here.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.navigation

import android.content.Context
import com.valnonix.benjaminwordsworth.area_x.R

enum class GameSectionType {
    RECENT_RELEASES,
    RECENTLY_RATED,
    FUTURE_RELEASES,
    MOST_WANTED,
    TOP_RATED,
    COMMUNITY_RATED;

    fun title(context: Context): String {
        return when (this) {
            RECENT_RELEASES -> context.resources.getString(R.string.game_section_recent_releases)
            FUTURE_RELEASES -> context.resources.getString(R.string.game_section_future_releases)
            RECENTLY_RATED -> context.resources.getString(R.string.game_section_recently_rated)
            MOST_WANTED -> context.resources.getString(R.string.game_section_community_most_wanted)
            TOP_RATED -> context.resources.getString(R.string.game_section_top_rated)
            COMMUNITY_RATED -> context.resources.getString(R.string.game_section_communitu_top_rated)
        }
    }
}
