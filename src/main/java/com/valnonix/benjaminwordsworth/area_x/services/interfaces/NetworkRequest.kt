package com.valnonix.benjaminwordsworth.area_x.services.interfaces

interface NetworkRequest {
    var method: String
    var retryCount: Int
    var authRequest: Boolean
    /**
     * Parameters are a list of pairs, so the same key may repeat.
     */
    var parameters: ArrayList<Pair<String, String>>
    var bodyJson: String
    var body: HashMap<String, Any>
    var headers: HashMap<String, String>
    var path: String
}
