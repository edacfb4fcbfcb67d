/*
 * Pairs a platform with an optional date for one collected game.
 */
package com.fenlerel.areax_user_domain.util.collection

import com.fenlerel.game_domain.model.game.Platform

import java.util.Date

data class UserCollectedGameData(
    val platform: Platform,
    val collectedAt: Date?
)
