/*
 * Fetches a game's trophy group definitions through the dispatcher and parses them into
 * PSNGameGroupsRsp, picking the trophy service from the platform.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.trophies

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameGroupsRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.trophies.PSNTrophyGroupRequest

/**
 * A game's trophy groups as the game defines them, with no user's progress.
 */
class PSNTrophyGroupsTask(
    val gameId: String,
    val platform: String,
) : NetworkOperation {

    /**
     * The platform check ignores case, so PS5 and ps5 both select trophy2; any other value,
     * including an empty one, selects trophy.
     */
    override fun request(): NetworkRequest {
        // PS5 titles use the trophy2 service
        val pf = if (platform.lowercase() == "ps5") "trophy2" else "trophy"
        return PSNTrophyGroupRequest(null, gameId, pf)
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (PSNGameGroupsRsp?) -> Unit) {
        // The completion gets null when the response or its result is missing, or when both parse
        // attempts in parsePSNResult fail.
        dispatcher.execute(request()) { response ->
            completion(response?.result?.let { parsePSNResult(it, PSNGameGroupsRsp::class.java) })
        }
    }
}
