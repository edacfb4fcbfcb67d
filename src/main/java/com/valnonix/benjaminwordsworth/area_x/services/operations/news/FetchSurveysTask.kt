/*
 * Requests the survey list through a dispatcher and gives the handler a Result of SurveyRsp
 * objects. The reply is decoded in two stages. First the outer JSON array is read. Then the string
 * under the first key of its first object is parsed again as an array, and each object in it
 * becomes a SurveyRsp. A missing reply or any parse exception gives a failure.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.news

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyRsp
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.news.SurveysRequest
import com.google.gson.internal.LinkedTreeMap

class FetchSurveysTask : NetworkOperation {

    override fun request(): NetworkRequest = SurveysRequest()

    fun fetchSurveys(dispatcher: NetworkDispatcher, handler: (Result<List<SurveyRsp>>) -> Unit) {
        dispatcher.execute(request()) { response ->
            response?.let {
                // Declared before the try so the success call after the block can read whatever
                // was added.
                val surveys = mutableListOf<SurveyRsp>()
                try {
                    // The payload is an array whose first object holds the survey list as a JSON string
                    @Suppress("UNCHECKED_CAST")
                    val arr         = JsonParser.gson.fromJson(it.result.toString(), Array<Any>::class.java)
                    // Gson turns untyped JSON objects into LinkedTreeMap, which keeps key order,
                    // so the first key is the first one written in the reply; for example
                    // [{"k":"[{...}]"}] yields the string "[{...}]".
                    val firstMap    = arr.firstOrNull() as? LinkedTreeMap<*, *>
                    val firstKey    = firstMap?.keys?.firstOrNull()
                    val resultsJson = firstKey?.let { k -> firstMap?.get(k) as? String }
                    // If the first element is not an object or its first value is not a string,
                    // nothing is parsed and the handler still gets success with an empty list.
                    if (resultsJson != null) {
                        @Suppress("UNCHECKED_CAST")
                        val list = JsonParser.gson.fromJson(resultsJson, Array<Any>::class.java)
                        for (item in list) {
                            (item as? LinkedTreeMap<*, *>)?.let { map ->
                                val element = JsonParser.gson.toJson(map)
                                // Non-object elements are skipped; each object is serialized back
                                // to text and parsed again so Gson can fill SurveyRsp's typed
                                // fields.
                                surveys.add(JsonParser.gson.fromJson(element, SurveyRsp::class.java))
                            }
                        }
                    }
                } catch (_: Exception) {
                    handler(Result.failure(NetworkError(null)))
                    // Leaves the let block so the success call below does not also run.
                    return@let
                }
                handler(Result.success(surveys))
            } ?: run { handler(Result.failure(NetworkError(null))) }
        }
    }
}
