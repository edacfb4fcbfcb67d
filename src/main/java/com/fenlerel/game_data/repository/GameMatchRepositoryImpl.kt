/*
 * Sends a list of games to the match endpoint for one external service and wraps the outcome in a
 * Result. The service is first converted to a numeric code, so an unsupported service fails before
 * any network call. The response body is mapped with toMatchResult. A non-successful status or a
 * missing body becomes a failure, and thrown exceptions are returned as failures instead of being
 * rethrown.
 */
package com.fenlerel.game_data.repository

import com.fenlerel.core_networking.dto.request.areax.game.ReqGameMatch
import com.fenlerel.core_networking.dto.request.areax.game.ReqGameMatchGame
import com.fenlerel.core_networking.endpoints.areax.GameApi
import com.fenlerel.game_data.mapper.toMatchResult
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.GameToMatch
import com.fenlerel.game_domain.model.game.MatchGamesResult
import com.fenlerel.game_domain.repository.GameMatchRepository

class GameMatchRepositoryImpl(
    private val api: GameApi
) : GameMatchRepository {
    override suspend fun matchGames(games: List<GameToMatch>, service: GameService): Result<MatchGamesResult> {
        // For example, STEAM sends 3. Any service other than PSN, XBN or STEAM returns a failure
        // holding a plain Exception.
        val serviceValue = serviceValue(service) ?: return Result.failure(Exception())

        return try {
            val request = ReqGameMatch(
                games = games.map { ReqGameMatchGame(id = it.id, name = it.name) },
                service = serviceValue
            )

            val response = api.matchGames(request)
            // The body is mapped before the status is checked, so an exception thrown while
            // mapping is also caught below and returned as a failure.
            val results = response.body()?.toMatchResult()

            if (response.isSuccessful && results != null) {
                Result.success(results)
            } else {
                Result.failure(Exception())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun serviceValue(service: GameService): Int? {
        return when (service) {
            GameService.PSN -> 1
            GameService.XBN -> 2
            GameService.STEAM -> 3
            else -> null
        }
    }
}
