/*
 * Pairs one platform collection with a progress count and a total, as immutable data.
 */
package com.fenlerel.areax_user_domain.model.statistics

import com.fenlerel.game_domain.model.game.PlatformCollection

data class PlatformCollectionAverageRatingsData(
    val type: PlatformCollection,
    val progress: Int,
    val total: Int
)
