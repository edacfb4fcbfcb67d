/*
 * Fetches a page of news: request() turns the comma-separated hiddenItems text into integer ids
 * and passes them, with page size, direction and timestamp, to a NewsRequest, and fetchNews sends
 * it and collects the decoded items into one list. The reply nests the news as a JSON array in
 * string form under the first key of the first object in the result array, so it is parsed twice
 * before each entry becomes a NewsItemRsp. The handler is called exactly once per reply.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.news

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsItemRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.news.NewsRequest
import com.google.gson.internal.LinkedTreeMap

class FetchNewsTask(val pageSize: Int, val direction: Int, val currentTimestamp:Long, val hiddenItems:String): NetworkOperation {

    override fun request(): NetworkRequest {
        val hiddenItemsIds = ArrayList<Int>()

        // Entries that are not whole numbers after trimming are dropped: "3, x,7" gives [3, 7],
        // and an empty string gives an empty list.
        val itemIds = hiddenItems.split(",")
        itemIds.forEach {  strId ->
            strId.trim().toIntOrNull()?.let { itemId ->
                hiddenItemsIds.add(itemId)
            }
        }

        return NewsRequest(pageSize,direction,currentTimestamp,hiddenItemsIds)
    }

    fun fetchNews(dispatcher: NetworkDispatcher, handler: (Result<List<NewsItemRsp>>)->Unit){

        dispatcher.execute(request()) { obj ->

            if (obj != null) {

                val notes = ArrayList<NewsItemRsp>()

                try {

                    // Expected shape: [ { key: "[ {...}, {...} ]" } ]; only the first element and
                    // its first key are read.
                    val rspArr = JsonParser.gson.fromJson(obj.result.toString(), Array<Any>::class.java)
                    val firstEl = rspArr.firstOrNull() as? LinkedTreeMap<*, *>

                    if(firstEl!= null){

                        val key = firstEl.keys.firstOrNull()
                        if(key!= null){

                            val newsArray = firstEl[key] as? String

                            if(newsArray != null){
                                val arr = JsonParser.gson.fromJson(newsArray, Array<Any>::class.java)

                                arr.forEach { any ->
                                    val map = any as? LinkedTreeMap<*, *>

                                    if(map != null){
                                        // Each untyped map is written back to JSON and read as
                                        // NewsItemRsp; entries that are not objects are skipped.
                                        val jsonNews = JsonParser.gson.toJson(map)
                                        val noteRsp = JsonParser.gson.fromJson(jsonNews, NewsItemRsp::class.java)

                                        notes.add(noteRsp)
                                    }
                                }

                                //todo: check what happens if there is only one news article returned from the service?
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A service error, when present, is reported in place of the parse exception.
                    handler(Result.failure(obj.error ?: e))
                    return@execute
                }

                // An unexpected shape without an exception still gives success, with an empty or
                // partially filled list. Failure is reported for a parse exception or a null response.
                handler(Result.success(notes))
            } else {
                handler(Result.failure(NetworkError()))
            }
        }
    }
}
