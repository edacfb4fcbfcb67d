/*
 * Models one game with its trophy totals, the user's progress and images, and derives two
 * cleaned-up name forms for matching. The secondary constructor builds a game from just a name and
 * platform. toPlatinum repackages this game's counts under a given user. Tag matching always
 * resolves to the game id.
 */
package com.fenlerel.psn_domain.model.game

import com.fenlerel.core_domain.domain.utils.StringSanitizer
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.constants.PSNConstants
import com.fenlerel.psn_domain.model.platinum.PSNPlatinum
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.tags_domain.model.Taggable
import java.util.Date

data class PSNGame(
    var id: String,
    val hasTrophyGroups: Boolean,
    var detail: String?,
    var name: String,
    var platform: Platform,
    var iconUrl: String?,
    var lastUpdatedDateTime: Date?,
    val totals: PSNTrophyTotals,
    val userProgress: PSNGameUserProgress,
    var userDetails: PSNGameUserDetails? = null,
    var images: List<PSNGameImage> = emptyList()
): Taggable {

    /**
     * Fills the rest with placeholders: an empty id and empty icon URL, no trophy groups, default
     * totals, and progress built from two empty strings.
     */
    constructor (
        name: String,
        platform: Platform
    ): this(
        "", false, null,
        name, platform, "",
        null, PSNTrophyTotals(), PSNGameUserProgress("", ""),
        null, emptyList()
    )

    // Computed once from the name given at construction
    val sanitizedName: String = StringSanitizer.sanitize(name, PSNConstants.allSuffixes)

    /**
     * Also fixed at construction, so assigning a new name later does not update either derived
     * name.
     */
    val nameToMatch: String = StringSanitizer.basicSanitized(name, PSNConstants.allSuffixes)

    /**
     * Copies the progress and the four trophy counts into a new progress record keyed by this
     * game's id and the given userId. It passes a fresh PSNTrophyProgress for the same id, this
     * game, null, and this game's image list.
     */
    fun toPlatinum(userId: String): PSNPlatinum {
        return PSNPlatinum(
            PSNGameUserProgress(
                gameId = id,
                userId = userId,
                progress = userProgress.progress,
                bronze = userProgress.bronze,
                silver = userProgress.silver,
                gold = userProgress.gold,
                platinum = userProgress.platinum
            ),
            PSNTrophyProgress(id),
            this,
            null,
            this.images
        )
    }

    /**
     * parentId is ignored; the game id is the match key.
     */
    override fun idToMatchTag(parentId: String?): String {
        return id
    }
}
