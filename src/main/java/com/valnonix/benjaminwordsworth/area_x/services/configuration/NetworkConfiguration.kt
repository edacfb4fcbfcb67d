package com.valnonix.benjaminwordsworth.area_x.services.configuration

class NetworkConfiguration {

    /**
     * The trailing slash lets relative paths append after "api/".
     */
    val areaXBaseUrl = baseUrl

    val networkName = "Live"

    companion object {
        /**
         * Settable so requests can be pointed at another server (e.g. one on this machine).
         */
        var baseUrl = "https://backend.example/api/"
    }
}
