/*
 * Builds an unauthenticated POST to match-games whose body carries the games, each converted by
 * its json() method, together with the integer service code; retry count is zero and headers and
 * parameters stay empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.models.gameservice.GameMatchReq
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * Searches for all games matching the given games on the given service.
 */
class MatchGamesRequest(games: List<GameMatchReq>, service: Int): NetworkRequest {

    override var path: String = "match-games"
    override var method: String = HttpConstants.PostMethod
    override var authRequest: Boolean = false
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

    /**
     * Each item is converted with json() before storing, so the body holds the converted values
     * rather than GameMatchReq objects; an empty list still sends games as an empty list alongside
     * service.
     */
    init {
        body?.put("games", games.map { it.json() })
        body?.put("service", service)
    }
}
