package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.engine.JsonHelper
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameTrophyGroupsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies.PSNGameTrophyGroupsRequest

/**
 * A game's trophies as the game defines them, with no user's progress.
 */
class PSNGameTrophyGroupsTask(
    val gameId: String,
    val platform: String,
) : NetworkOperation {

    override fun request(): NetworkRequest {
        // PS5 titles use the trophy2 service
        val pf = if (platform.lowercase() == "ps5") "trophy2" else "trophy"
        return PSNGameTrophyGroupsRequest(null, gameId, pf)
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (PSNGameTrophyGroupsRsp?) -> Unit) {
        dispatcher.execute(request()) { response ->
            completion(response?.result?.let { parsePSNResult(it, PSNGameTrophyGroupsRsp::class.java) })
        }
    }
}

/**
 * Parses escaped text leniently first and the raw text with the shared parser after; null when
 * both fail.
 */
internal fun <T> parsePSNResult(result: String, type: Class<T>): T? {
    return try {
        JsonParser.gson.newBuilder().setLenient().create()
            .fromJson(JsonHelper().removeEscapes(result.trim()), type)
    } catch (e: Exception) {
        try {
            JsonParser.gson.fromJson(result.trim(), type)
        } catch (e: Exception) {
            null
        }
    }
}
