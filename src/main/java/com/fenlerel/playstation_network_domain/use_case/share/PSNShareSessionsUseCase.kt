/*
 * Builds the sessions line for a trophy share from the game's user details. It combines play count
 * and formatted duration when both are present, and otherwise falls back to whichever one exists.
 */
package com.fenlerel.playstation_network_domain.use_case.share

import com.fenlerel.core_domain.domain.extensions.timeString
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails

class PSNShareSessionsUseCase {
    operator fun invoke(trophy: PSNTrophyDetails): UIText {
        // A game without user details gets no sessions text at all.
        val userDetails = trophy.game.userDetails ?: return UIText.Empty
        val sessionDuration = timeString(userDetails.durationInSeconds, true)
        val playCount = userDetails.playCount

        return when {
            // Both parts present picks the two-placeholder resource; a play count of 3 with a
            // non-blank duration fills both.
            playCount > 0 && sessionDuration.isNotBlank() -> {
                UIText.DoubleFormatString(
                    com.fenlerel.playstation_network_domain.R.string.psn_share_sessions,
                    UIText.DynamicString(playCount.toString()),
                    UIText.DynamicString(sessionDuration)
                )
            }
            playCount > 0 -> {
                UIText.FormatString(
                    com.fenlerel.playstation_network_domain.R.string.psn_share_play_count,
                    UIText.DynamicString(playCount.toString())
                )
            }
            // A duration with no positive play count is shown raw, without a string resource.
            sessionDuration.isNotBlank() -> UIText.DynamicString(sessionDuration)
            else -> UIText.Empty
        }
    }
}
