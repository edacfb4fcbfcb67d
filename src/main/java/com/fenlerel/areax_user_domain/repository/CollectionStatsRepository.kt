package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.statistics.CollectionStats

/**
 * User collection statistics
 */
interface CollectionStatsRepository {

    /**
     * Returns the [CollectionStats] for the user with the provided [userId].
     */
    suspend fun stats(userId: String): CollectionStats

    /**
     * Returns the collection stats by developers for the user with the provided [userId].
     */
    suspend fun developerCollectionStats(userId: String): List<Pair<String, Int>>

    /**
     * Returns the completed stats by developers for the user with the provided [userId].
     */
    suspend fun developerCompletedStats(userId: String): List<Pair<String, Int>>

    /**
     * Returns the collection stats by publishers for the user with the provided [userId].
     */
    suspend fun publisherCollectionStats(userId: String): List<Pair<String, Int>>

    /**
     * Returns the completed stats by publishers for the user with the provided [userId].
     */
    suspend fun publisherCompletedStats(userId: String): List<Pair<String, Int>>
}
