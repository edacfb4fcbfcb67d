/*
 * Pairs the games and friend ids that one user update hands to its handler.
 */
package com.fenlerel.psn_domain.model.user

import com.fenlerel.psn_domain.model.game.PSNGame

data class PSNUserUpdateResult(
    val games: List<PSNGame>,
    val friendIds: List<String>
)
