/*
 * Fetches a user's news feed and delivers a Result of NewsItemRsp objects. The payload has two
 * stages: an outer array whose first object's first value is a JSON string, and that string holds
 * the item array. An unexpected outer shape is treated as an error rather than as an empty feed.
 * Failures from parsing carry the original exception instead of a NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.news

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsItemRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.news.UserNewsRequest
import com.google.gson.internal.LinkedTreeMap

/**
 * Network operation that fetches the news feed for a user
 */
class UserNewsTask(private val userId: String) : NetworkOperation {

    override fun request(): NetworkRequest = UserNewsRequest(userId)

    fun fetchNews(dispatcher: NetworkDispatcher, handler: (Result<List<NewsItemRsp>>) -> Unit) {
        dispatcher.execute(request()) { response ->
            response?.let {
                // Declared before the try so the success call after it can read the filled list.
                val items = mutableListOf<NewsItemRsp>()
                try {
                    // The payload is an array whose first object holds the news list as a JSON string
                    @Suppress("UNCHECKED_CAST")
                    val arr         = JsonParser.gson.fromJson(it.result.toString(), Array<Any>::class.java)
                    // Gson's LinkedTreeMap keeps key order, so firstKey is the first key written
                    // in the reply text.
                    val firstMap    = arr.firstOrNull() as? LinkedTreeMap<*, *>
                    val firstKey    = firstMap?.keys?.firstOrNull()
                    val resultsJson = firstKey?.let { k -> firstMap?.get(k) as? String }
                    // Covers an empty outer array, a non-object first element and a non-string
                    // first value; the throw lands in the catch below, giving a failure rather
                    // than an empty list.
                    if (resultsJson == null) throw IllegalStateException("Unexpected news payload")
                    run {
                        @Suppress("UNCHECKED_CAST")
                        val list = JsonParser.gson.fromJson(resultsJson, Array<Any>::class.java)
                        for (item in list) {
                            (item as? LinkedTreeMap<*, *>)?.let { map ->
                                val element = JsonParser.gson.toJson(map)
                                // Elements that are not JSON objects are skipped; each object is
                                // serialized back to text and parsed again so Gson can fill
                                // NewsItemRsp's typed fields.
                                items.add(JsonParser.gson.fromJson(element, NewsItemRsp::class.java))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Passes the caught exception itself, so callers see the parse error or the
                    // IllegalStateException above; return@let keeps the success call from running.
                    handler(Result.failure(e))
                    return@let
                }
                handler(Result.success(items))
            } ?: run { handler(Result.failure(NetworkError(null))) }
        }
    }
}
