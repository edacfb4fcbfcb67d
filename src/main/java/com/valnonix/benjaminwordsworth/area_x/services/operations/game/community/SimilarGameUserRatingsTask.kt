/*
 * Fetches one page of a game's user ratings for a given rating through a NetworkDispatcher, parses
 * the JSON result into GameUserRating models, and reports either the list or a NetworkError to a
 * callback.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game.community

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRatingRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.community.SimilarGameUserRatingsRequest

class SimilarGameUserRatingsTask(
    override var page: Int,
    override var pageSize: Int,
    private val gameId: String,
    private val rating: Int
) : PaginatableNetworkOperation {
    /**
     * A new request is built on each call, so changing page or pageSize before the next call
     * selects another page.
     */
    override fun request(): NetworkRequest = SimilarGameUserRatingsRequest(gameId, pageSize, page, rating)

    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        // The typed result is passed on unchanged; Result and List are covariant, so a list of
        // GameUserRating fits the list-of-Any handler.
        execute(dispatcher) { response ->
            handler(response)
        }
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<GameUserRating>>) -> Unit) {
        dispatcher.execute(request()) { response ->
            when {
                response?.result != null -> {
                    // Exceptions from Gson or the GameUserRating constructor become a failure
                    // carrying their localized message.
                    try {
                        val results = ArrayList<GameUserRatingRsp>()
                        results.addAll(JsonParser.gson.fromJson(response.result, Array<GameUserRatingRsp>::class.java))
                        handler(Result.success(results.map { GameUserRating(it) }))
                    } catch (ex: Exception) {
                        val error = NetworkError(ex.localizedMessage)
                        handler(Result.failure(error))
                    }
                }
                else -> {
                    // A null response and a response with a null result both end here, and the
                    // response's own error is preferred.
                    val error = response?.error ?: NetworkError(null)
                    handler(Result.failure(error))
                }
            }
        }
    }
}
