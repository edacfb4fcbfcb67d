/*
 * Builds a POST to "batch" asking for one stat for a list of xuids under one title, with results
 * arranged by xuid.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.stats

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * titleId is written into both the group entry and the stat entry, so the two always name the same
 * title.
 */
class XBLUserStatsRequest(titleId: String, xuids: List<String>) : NetworkRequest {

    override var path: String = "batch"
    override var method: String = HttpConstants.PostMethod
    /**
     * The xuids list goes into the body as passed; an empty list yields an empty "xuids" entry
     * rather than an error.
     */
    override var body: HashMap<String, Any>? = hashMapOf(
        "arrangebyfield" to "xuid",
        "xuids" to xuids,
        "groups" to listOf(
            mapOf(
                "name" to "Hero",
                "titleId" to titleId
            )
        ),
        "stats" to listOf(
            mapOf(
                "name" to "MinutesPlayed",
                "titleId" to titleId
            )
        )
    )

    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    /**
     * The only request of these four with authRequest set true.
     */
    override var authRequest: Boolean = true
    override var retryCount: Int = 0
    override var bodyJson: String? = null
}
