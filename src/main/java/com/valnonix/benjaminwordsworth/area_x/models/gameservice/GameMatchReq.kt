package com.valnonix.benjaminwordsworth.area_x.models.gameservice

/**
 * One game of a service to be matched: its id on that service and its name.
 */
data class GameMatchReq(
    val id: String,
    val name: String
) {
    fun json(): HashMap<String, Any> {
        return hashMapOf("id" to id, "name" to name)
    }
}
