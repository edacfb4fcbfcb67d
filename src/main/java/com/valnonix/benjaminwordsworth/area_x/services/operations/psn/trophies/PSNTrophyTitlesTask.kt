/*
 * Fetches one page of a PSN account's trophy titles and hands the parsed PSNUserGameSummary to a
 * callback as a Result. request() builds a PSNTrophyTitlesRequest from the account id, the paging
 * offset and limit, and a fixed platform list. execute() sends that request through the dispatcher
 * and parses the response text. A lenient Gson parses the text after JsonHelper().removeEscapes,
 * and if that throws, the shared JsonParser.gson parses the raw trimmed text.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserGameSummary
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies.PSNTrophyTitlesRequest
import com.google.gson.GsonBuilder

class PSNTrophyTitlesTask(
    val accountId: String,
    val offset: Int,
    val limit: Int,
) : NetworkOperation {

    override fun request(): NetworkRequest {
        // Every page asks for the same four platforms, passed as one comma-separated string.
        val platforms = "PS5,PS4,PS3,PSVITA"
        return PSNTrophyTitlesRequest(accountId, offset, limit, platforms)
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (Result<PSNUserGameSummary>) -> Unit) {
        dispatcher.execute(
            request()
        ) { response ->
            if (response?.result != null) {
                try {
                    // The result is turned into text with toString and trimmed before
                    // removeEscapes, so surrounding whitespace never reaches the parser.
                    val data = JsonHelper().removeEscapes(response.result.toString().trim())

                    val game = GsonBuilder()
                        .setPrettyPrinting()
                        .setLenient()
                        .create()
                        .fromJson(data, PSNUserGameSummary::class.java)

                    completion(Result.success(game))
                } catch(e: Exception) {
                    // Retry on the raw text with the shared parser
                    try {
                        // This fallback skips removeEscapes, so text that only parses unaltered
                        // still yields a success.
                        val game = JsonParser.gson.fromJson(response.result.toString().trim(), PSNUserGameSummary::class.java)
                        completion(Result.success(game))
                    } catch (e: Exception) {
                        // Both parse exceptions are dropped, so the failure carries no parse
                        // detail.
                        completion(Result.failure(Error("")))
                    }
                }
            } else {
                // A missing response or a null result fails without any parse attempt.
                completion(Result.failure(Error("")))
            }
        }
    }
}
