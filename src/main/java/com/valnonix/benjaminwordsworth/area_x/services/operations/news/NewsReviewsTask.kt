/*
 * Builds a reviews request from a timestamp and a comma-separated string of hidden ids, then
 * dispatches it and parses the reply into a single NewsReviewsRsp. request() turns the id string
 * into integers, and execute maps the reply to a Result for the handler.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.news

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewsRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.news.NewsReviewsRequest

/**
 * Fetches a page of reviews from the server.
 * hiddenItems is a comma-separated string of ids, parsed into List<Int>.
 */
class NewsReviewsTask(
    private val timestamp: Long,
    private val hiddenItems: String
) : NetworkOperation {

    /**
     * Blank and malformed pieces drop out: " 4, x,7," splits into " 4", " x", "7", "" and gives
     * [4, 7]; an empty string gives an empty list.
     */
    override fun request(): NetworkRequest {
        // Parse "1,2,3" → [1,2,3], skipping entries that are not integers.
        val list = hiddenItems
            .split(",")
            .mapNotNull { it.trim().toIntOrNull() }
        return NewsReviewsRequest(timestamp, list)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<NewsReviewsRsp>) -> Unit) {
        dispatcher.execute(request()) { response ->
            response?.let {
                try {
                    // Gson returns null rather than throwing when the text is empty, which is why
                    // the null check follows.
                    val rsp: NewsReviewsRsp? = JsonParser.gson.fromJson(it.result.toString(), NewsReviewsRsp::class.java)
                    // A null parse falls back to the reply's own error, or to a blank NetworkError
                    // if the reply has none.
                    if (rsp == null) handler(Result.failure(it.error ?: NetworkError(null)))
                    else handler(Result.success(rsp))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } ?: handler(Result.failure(NetworkError(null)))
        }
    }
}
