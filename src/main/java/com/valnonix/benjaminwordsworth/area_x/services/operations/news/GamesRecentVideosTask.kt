/*
 * Asks the dispatcher for recent videos of the given game ids and reports a Result of GameVideo
 * models to the handler. The raw result is parsed straight into an array of GameVideoRsp, and each
 * entry is converted with toVideo.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.news

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameVideoRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.news.GamesRecentVideosRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo

/** Fetches recent videos for the given games. */
class GamesRecentVideosTask(
    private val gameIds: List<String>
) : NetworkOperation {

    override fun request(): NetworkRequest = GamesRecentVideosRequest(gameIds)

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<GameVideo>>) -> Unit) {
        dispatcher.execute(request()) { response ->
            if (response?.result != null) {
                try {
                    val rsps   = JsonParser.gson.fromJson(response.result, Array<GameVideoRsp>::class.java)
                    val videos = rsps.map { it.toVideo() }
                    handler(Result.success(videos))
                } catch (e: Exception) {
                    // Parsing or conversion errors keep only the exception's message.
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // Uses the error the reply carried, and a blank NetworkError only when there is
                // none, including when the reply itself is null.
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
