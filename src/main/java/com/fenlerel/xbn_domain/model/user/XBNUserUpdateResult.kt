/*
 * Holds the games and friend ids that the user updater's callback receives.
 */
package com.fenlerel.xbn_domain.model.user

import com.fenlerel.xbn_domain.model.game.XBNGame

data class XBNUserUpdateResult(
    val games: List<XBNGame>,
    val friendIds: List<String>
)
