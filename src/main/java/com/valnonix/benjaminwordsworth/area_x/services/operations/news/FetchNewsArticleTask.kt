/*
 * Fetches one news article by id: request() builds a NewsArticleRequest, and fetchNews sends it
 * and decodes the reply. The result is a JSON object whose first value is a JSON array in string
 * form, so it is parsed twice. Each object in that array goes to the handler as a separate
 * success. If that first value is not a string, or parsing throws, the handler gets one failure
 * instead.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.news

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsItemRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.news.NewsArticleRequest
import com.google.gson.internal.LinkedTreeMap

class FetchNewsArticleTask(val newsId: String): NetworkOperation {
    override fun request(): NetworkRequest {
        return NewsArticleRequest(newsId)
    }

    fun fetchNews(dispatcher: NetworkDispatcher, handler: (Result<NewsItemRsp>)->Unit){

        dispatcher.execute(request()) { obj ->
            if (obj != null) {

               try {

                   // A null result parses to null, and reading its values then throws, which the
                   // catch reports; an empty map makes first() throw the same way.
                   val resultMap = JsonParser.gson.fromJson(obj.result.toString(), LinkedTreeMap::class.java)
                   val firstvalue = resultMap.values.first()
                   val newsArray = firstvalue as? String

                   if(newsArray != null){
                       val arr = JsonParser.gson.fromJson(newsArray, Array<Any>::class.java)

                       arr.forEach { any ->
                           val map = any as? LinkedTreeMap<*, *>

                           if(map != null){
                               // Each map is written back to JSON and read as NewsItemRsp, since
                               // parsing into Array<Any> yields untyped maps.
                               val jsonNews = JsonParser.gson.toJson(map)

                               val noteRsp = JsonParser.gson.fromJson(jsonNews,NewsItemRsp::class.java)
                               handler(Result.success(noteRsp))
                           }
                       }

                       //todo: check what happens if there is only one news article returned from the service?
                       return@execute
                   }

               }
               catch (e: Exception){
                   handler(Result.failure(obj.error ?: e))
                   return@execute
               }

                handler(Result.failure(obj.error ?: NetworkError()))

            } else {
                handler(Result.failure(NetworkError()))
            }
        }
    }


}
