/*
 * Declares paged community lookups for one game (reviews, ratings, lists and game-of-the-year
 * picks), each taking a game id, page and page size.
 */
package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.goty.CommunityGameOfTheYear
import com.fenlerel.areax_user_domain.model.list.CommunityList
import com.fenlerel.areax_user_domain.model.ratings.CommunityRating

interface GameCommunityRepository {

    /**
     * Reviews are narrowed by language, and a successful Result may still hold a null list, so
     * callers check both.
     */
    suspend fun communityReviews(
        gameId: String,
        page: Int,
        pageSize: Int,
        language: String
    ): Result<List<CommunityRating>?>

    /**
     * Pages like communityReviews but is narrowed by a rating value instead of a language.
     */
    suspend fun communityRatings(
        gameId: String,
        page: Int,
        pageSize: Int,
        rating: Int
    ): Result<List<CommunityRating>?>

    suspend fun communityLists(
        gameId: String,
        page: Int,
        pageSize: Int
    ): Result<List<CommunityList>?>

    suspend fun communityGameOfTheYears(
        gameId: String,
        page: Int,
        pageSize: Int
    ): Result<List<CommunityGameOfTheYear>?>
}
