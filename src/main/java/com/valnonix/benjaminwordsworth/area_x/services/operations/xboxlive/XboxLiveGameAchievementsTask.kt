/*
 * Fetches Xbox Live achievement data for one game and xuid, with page size, version, continuation
 * token and path. Both methods send the same request and parse the same response. One builds the
 * full game model and the other the unlocked-achievements model. Each first tries the trimmed raw
 * text. If that throws, it retries once after JsonHelper's removeEscapes. It reports null when
 * both attempts fail or no result arrives.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements.XBLGameAchievementsRsp
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements.XBLUnlockedAchievementsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.XboxLiveGameAchievementsRequest

class XboxLiveGameAchievementsTask(
    val xuid: String,
    val gameId: String,
    val version: Int,
    val pageSize: Int,
    val continuationToken: String?,
    val achievementsPath: String
): NetworkOperation {
    /**
     * pageSize is passed before version here, the reverse of the constructor's order, so check the
     * request's parameter order when changing either.
     */
    override fun request(): NetworkRequest = XboxLiveGameAchievementsRequest(xuid, gameId, pageSize, version, continuationToken, achievementsPath)

    fun execute(dispatcher: NetworkDispatcher, completion: (XBLGameAchievementsRsp?) -> Unit) {
        dispatcher.execute(request()) { rsp ->
            val result = rsp?.result
            if (result != null) {
                try {
                    val rsp = JsonParser.gson.fromJson(result.toString().trim(), XBLGameAchievementsRsp::class.java)
                    completion(rsp)
                } catch (ex: Exception) {
                    // This runs only after the plain parse threw. The escape-stripped text gets
                    // one more try before giving up.
                    try {
                        val cleanedJson = JsonHelper().removeEscapes(result.toString().trim())
                        val rsp = JsonParser.gson.fromJson(cleanedJson, XBLGameAchievementsRsp::class.java)
                        completion(rsp)
                    } catch (ex: Exception) {
                        // Both parse attempts failed, so the caller learns only that no data is
                        // available.
                        completion(null)
                    }
                }
            } else {
                completion(null)
            }
        }
    }

    /**
     * The continuation token is a fixed constructor value. Reading another page means building a
     * new task with the next token, for this method as for execute.
     */
    fun unlockedAchievements(dispatcher: NetworkDispatcher, completion: (XBLUnlockedAchievementsRsp?) -> Unit) {
        dispatcher.execute(request()) { rsp ->
            val result = rsp?.result
            if (result != null) {
                try {
                    val rsp = JsonParser.gson.fromJson(result.toString().trim(), XBLUnlockedAchievementsRsp::class.java)
                    completion(rsp)
                } catch (ex: Exception) {
                    try {
                        val cleanedJson = JsonHelper().removeEscapes(result.toString().trim())
                        val rsp = JsonParser.gson.fromJson(cleanedJson, XBLUnlockedAchievementsRsp::class.java)
                        completion(rsp)
                    } catch (ex: Exception) {
                        completion(null)
                    }
                }
            } else {
                completion(null)
            }
        }
    }
}
