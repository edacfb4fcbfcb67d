/*
 * Joins one progress record with its optional trophy, its optional game and the game's images. Tag
 * ids come from progress alone, so they exist even when trophy or game is null.
 */
package com.fenlerel.psn_domain.model.trophy

import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameImage
import com.fenlerel.tags_domain.model.ParentTaggable

data class PSNTrophyData(
    val progress: PSNTrophyProgress,
    val trophy: PSNTrophy?,
    val game: PSNGame?,
    val images: List<PSNGameImage>
): ParentTaggable {
    /**
     * Uses the same "gameId:trophyId" format as PSNTrophy.uniqueTrophyId, so both yield equal ids
     * for the same trophy.
     */
    val uniqueTrophyId: String
        get() = "${progress.gameId}:${progress.trophyId}"

    override fun idToMatchTag(parentId: String?): String = uniqueTrophyId
    override fun parentIdToMatchTag(): String = progress.gameId
}
