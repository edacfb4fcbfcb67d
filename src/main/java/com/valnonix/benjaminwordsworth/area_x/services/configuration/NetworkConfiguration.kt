package com.valnonix.benjaminwordsworth.area_x.services.configuration

class NetworkConfiguration {

    /**
     * The trailing slash lets relative paths append after "api/".
     */
    val areaXBaseUrl = "https://backend.example/api/"

    val networkName = "Live"
}
