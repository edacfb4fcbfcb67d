/*
 * Fetches one page of user reviews for a game in a given language and maps each parsed entry to a
 * GameUserRating. fetchArray adapts the task to generic paging code by forwarding to execute. The
 * dispatcher callback logs the raw body, then reports a missing response, a missing body, a parse
 * failure or the converted list to the handler as one Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.game.community

import android.util.Log
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRatingRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.game.community.GameUserReviewsRequest

class GameUserReviewsTask(override var page: Int, override var pageSize: Int, private val gameId: String,
                          private val language: String
):
    PaginatableNetworkOperation {
    /**
     * Built anew on each call from the current page and pageSize, with language passed last.
     */
    override fun request(): NetworkRequest {
        return GameUserReviewsRequest(gameId,pageSize, page, language)
    }

    /**
     * Accepted because Result and List are covariant in their element types.
     */
    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        execute(dispatcher, handler)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<GameUserRating>>) -> Unit){
        dispatcher.execute(request())
        {
            // Logged before the null checks, so a missing response or body is logged as the text
            // "null".
            Log.d("REVIEWS", it?.result.toString())
            if (it == null){
                handler(Result.failure(NetworkError(null)))
                return@execute
            }
            
            // A response without a body passes on its own error, or an empty NetworkError if it
            // has none.
            if (it.result == null){
                handler(Result.failure(it.error ?: NetworkError(null)))
                return@execute
            }
            
            try {
                // A malformed body throws here and is turned into a failure below instead of
                // escaping the callback.
                val rsp = JsonParser.gson.fromJson(it.result, Array<GameUserRatingRsp>::class.java)
                val output = rsp.map { GameUserRating(it) }

                handler(Result.success(output))
            } catch(e: Exception){
                handler(Result.failure(NetworkError(e.localizedMessage)))
            }
            
        }
    }
}
