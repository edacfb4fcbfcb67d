/*
 * Describes one HTTP call: method, path, query parameters, headers, a JSON or map body, a retry
 * count and an authentication flag.
 */
package com.valnonix.benjaminwordsworth.area_x.services.interfaces

interface NetworkRequest {
    var method: String
    var retryCount: Int
    var authRequest: Boolean
    val parameters: ArrayList<Pair<String, String>>?
    val bodyJson: String?
    val body: HashMap<String, out Any?>?
    val headers: HashMap<String, String>?
    var path: String
}
