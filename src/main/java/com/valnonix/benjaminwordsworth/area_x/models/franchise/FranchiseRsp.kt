/*
 * Holds a serializable franchise id and name from a response, which can be turned into a stored
 * Franchise for one game.
 */
package com.valnonix.benjaminwordsworth.area_x.models.franchise

import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FranchiseRsp(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
) : Serializable {
    /**
     * A null id or name becomes "", and the caller supplies the game id.
     */
    fun toFranchise(gameId: String): Franchise {
        return Franchise(
            id = id ?: "",
            name = name ?: "",
            gameId = gameId
        )
    }
}
