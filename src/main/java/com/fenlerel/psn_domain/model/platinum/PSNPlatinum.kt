/*
 * Bundles a user's progress in one game with optional trophy progress, game, trophy and images,
 * filling gaps with fallbacks: Platform.NONE without a game and COMMON rarity without trophy
 * progress. For tag matching, each item is keyed by game and trophy and grouped under its game id.
 */
package com.fenlerel.psn_domain.model.platinum

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameImage
import com.fenlerel.psn_domain.model.game.PSNGameUserProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.tags_domain.model.ParentTaggable

data class PSNPlatinum(
    val gameProgress: PSNGameUserProgress,
    val trophyProgress: PSNTrophyProgress?,
    val game: PSNGame?,
    val trophy: PSNTrophy?,
    val images: List<PSNGameImage>
): ParentTaggable {

    /**
     * The trophy id comes from the progress first, then from the trophy, and otherwise from
     * orZero; game "g1" with trophy 5 gives "g1:5".
     */
    val uniqueTrophyId: String get() = "${gameProgress.gameId}:${trophyProgress?.trophyId ?: trophy?.trophyId.orZero()}"
    val platform: Platform get() = game?.platform ?: Platform.NONE
    val rarity: PSNTrophyRarity
        get() = trophyProgress?.rarity ?: PSNTrophyRarity.COMMON

    /**
     * parentId is ignored, so the key is the same for any parent.
     */
    override fun idToMatchTag(parentId: String?): String {
        return uniqueTrophyId
    }

    override fun parentIdToMatchTag(): String {
        return gameProgress.gameId
    }
}
