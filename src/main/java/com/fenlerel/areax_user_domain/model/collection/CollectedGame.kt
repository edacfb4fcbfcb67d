/*
 * Links a game id and a user id to one platform, with a nullable collection date.
 */
package com.fenlerel.areax_user_domain.model.collection

import com.fenlerel.game_domain.model.game.Platform
import java.util.Date

data class CollectedGame(
    val gameId: String,
    val userId: String,
    var platform: Platform,
    val id: String,
    var collectedAt: Date?
)
