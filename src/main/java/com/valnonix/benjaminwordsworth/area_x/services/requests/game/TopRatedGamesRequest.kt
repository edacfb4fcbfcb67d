/*
 * Builds a POST for top-rated games. The endpoint and body keys depend on how many platform keys
 * are given, and init always sets path.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class TopRatedGamesRequest(
        platformKeys: ArrayList<String>,
        totalGames: Int): NetworkRequest {

    override var method: String        = HttpConstants.PostMethod
    override var path: String          = ""

    override var authRequest: Boolean  = false
    override var retryCount: Int       = 0
    override var bodyJson: String?     = null

    override var headers: HashMap<String, String>? = HashMap()
    override var body: HashMap<String, Any>?       = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

    init {

        // Exactly one key sends only that key under "platform" and leaves totalGames out. The VR
        // rating key picks its own endpoint.
        if (platformKeys.size == 1) {
            if (platformKeys.first() == PlatformType.VR.networkRatingKey()) {
                path = "bestVirtualRealityGames"
            } else {
                path = "bestGamesForPlatform"
            }
            body?.put("platform", platformKeys.first())
        } else {
            // Zero or several keys send the whole list plus totalGames to the group endpoint. An
            // empty list lands here, so first() above never meets an empty list.
            path = "groupTopRatedGames"
            body?.put("platformKeys", platformKeys)
            body?.put("totalGames", totalGames)
        }

    }
}
