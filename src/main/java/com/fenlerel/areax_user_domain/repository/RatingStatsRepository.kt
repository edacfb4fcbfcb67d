/*
 * Declares suspend reads of a user's RatingStats and of publisher and developer averages as
 * String-Int pairs.
 */
package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.statistics.RatingStats

interface RatingStatsRepository {
    suspend fun stats(userId: String): RatingStats

    suspend fun publisherAverages(userId: String): List<Pair<String, Int>>
    suspend fun developerAverages(userId: String): List<Pair<String, Int>>
}
