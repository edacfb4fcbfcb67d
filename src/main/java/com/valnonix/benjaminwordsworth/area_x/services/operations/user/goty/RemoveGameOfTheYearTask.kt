package com.valnonix.benjaminwordsworth.area_x.services.operations.user.goty

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.goty.UserGameOfTheYearRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * Removes a game of the year entry for a user.
 * @param userId The user id.
 * @param game The [GameOfTheYear] to remove.
 * @param gameId If [game] is nil, we have no game ID. So the caller must directly provide it.
 */
class RemoveGameOfTheYearTask(private val userId: String,
                              private val game: GameOfTheYear?,
                              gameId: String): NetworkOperation {

    /**
     * Stored as given, even when a game is supplied.
     */
    private val gameId = gameId

    private val json: MutableMap<String, Any> = run {
            // The supplied game's own id takes precedence; the gameId argument is used only when
            // game is null.
            val gameId = game?.gameId ?: gameId
            val map = mutableMapOf<String, Any>(
                    "id" to userId,
                    "gameId" to gameId,
                    "runnerUp" to (game?.runnerUp ?: false)
            )
            // "year" is sent only when a game is supplied, so a delete by bare gameId carries no
            // year.
            if (game != null) {
                map["year"] = game.year
            }
            map
        }

    override fun request(): NetworkRequest {
        // The same request type as the update task, sent with the DELETE method and the payload
        // built at construction.
        return UserGameOfTheYearRequest(this.json, HttpConstants.DeleteMethod)
    }
}
