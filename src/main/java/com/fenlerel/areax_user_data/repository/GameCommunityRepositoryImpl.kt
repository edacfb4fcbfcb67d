/*
 * Fetches paged community content for one game from GameApi (lists, ratings, reviews in a given
 * language, and game-of-the-year picks) and turns the response DTOs into domain models wrapped in
 * Result. Every method follows the same path: it builds a request object from its arguments, calls
 * the API, maps the body on a successful HTTP status, and otherwise returns a failure. Any
 * exception thrown by the call or by the mapping is caught and returned as a failure instead of
 * propagating. The class keeps no state beyond the injected api.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_data.mapper.community.toCommunityGoty
import com.fenlerel.areax_user_data.mapper.community.toCommunityList
import com.fenlerel.areax_user_data.mapper.community.toCommunityRating
import com.fenlerel.areax_user_domain.model.goty.CommunityGameOfTheYear
import com.fenlerel.areax_user_domain.model.list.CommunityList
import com.fenlerel.areax_user_domain.model.ratings.CommunityRating
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.core_networking.dto.request.areax.game.community.ReqGameCommunityGotys
import com.fenlerel.core_networking.dto.request.areax.game.community.ReqGameCommunityLists
import com.fenlerel.core_networking.dto.request.areax.game.community.ReqGameCommunityReviews
import com.fenlerel.core_networking.dto.request.areax.game.community.ReqSimilarCommunityRatings
import com.fenlerel.core_networking.endpoints.areax.GameApi

class GameCommunityRepositoryImpl(
    private val api: GameApi,
) : GameCommunityRepository {
    override suspend fun communityLists(
        gameId: String,
        page: Int,
        pageSize: Int,
    ): Result<List<CommunityList>> {
        return try {
            // page and pageSize are passed through as given; this class does no validation or
            // clamping of them.
            val response = api.gameCommunityLists(
                ReqGameCommunityLists(
                    gameId = gameId,
                    pageSize = pageSize,
                    page = page,
                )
            )
            if (response.isSuccessful) {
                // mapNotNull drops items the mapper turns into null, so a body of 3 DTOs with one
                // unmappable entry yields 2 lists; a null body becomes a success with an empty
                // list, which looks the same as an empty page.
                Result.success(response.body()?.mapNotNull { it.toCommunityList() } ?: emptyList())
            } else {
                // The failure carries a bare Exception with no message or status code, so callers
                // can only tell that the response was not successful.
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun communityRatings(
        gameId: String,
        page: Int,
        pageSize: Int,
        rating: Int
    ): Result<List<CommunityRating>> {
        return try {
            val response = api.userSimilarCommunityRatings(
                ReqSimilarCommunityRatings(
                    gameId = gameId,
                    pageSize = pageSize,
                    page = page,
                    rating = rating,
                )
            )
            if (response.isSuccessful) {
                // The rating argument is forwarded in the request and is not used to filter the
                // mapped results here.
                Result.success(response.body()?.mapNotNull { it.toCommunityRating() } ?: emptyList())
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun communityReviews(
        gameId: String,
        page: Int,
        pageSize: Int,
        language: String
    ): Result<List<CommunityRating>> {
        return try {
            val response = api.gameCommunityReviews(
                ReqGameCommunityReviews(
                    gameId = gameId,
                    pageSize = pageSize,
                    page = page,
                    language = language,
                )
            )
            if (response.isSuccessful) {
                // Reviews reuse toCommunityRating, so they come back as the same CommunityRating
                // type as communityRatings.
                Result.success(response.body()?.mapNotNull { it.toCommunityRating() } ?: emptyList())
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun communityGameOfTheYears(
        gameId: String,
        page: Int,
        pageSize: Int
    ): Result<List<CommunityGameOfTheYear>> {
        return try {
            val response = api.gameCommunityGotys(
                ReqGameCommunityGotys(
                    gameId = gameId,
                    pageSize = pageSize,
                    page = page,
                )
            )
            if (response.isSuccessful) {
                Result.success(response.body()?.mapNotNull { it.toCommunityGoty() } ?: emptyList())
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
