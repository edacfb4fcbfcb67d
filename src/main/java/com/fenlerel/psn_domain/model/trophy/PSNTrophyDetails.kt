/*
 * Combines a trophy, its optional progress and its game, and exposes a game-scoped id for tag
 * matching.
 */
package com.fenlerel.psn_domain.model.trophy

import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.tags_domain.model.ParentTaggable

data class PSNTrophyDetails(
    val trophy: PSNTrophy,
    val progress: PSNTrophyProgress?,
    val game: PSNGame,
): ParentTaggable {
    /**
     * Game id "g1" and trophy id 7 give "g1:7".
     */
    val uniqueTrophyId: String
        get() = game.id + ":" + trophy.trophyId

    override fun idToMatchTag(parentId: String?): String {
        return uniqueTrophyId
    }

    override fun parentIdToMatchTag(): String? {
        return game.idToMatchTag(null)
    }
}
