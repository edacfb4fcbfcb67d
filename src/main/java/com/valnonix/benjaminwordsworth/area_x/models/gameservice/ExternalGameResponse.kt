/*
 * Gson maps one external game entry here, and toGame converts it to a storage ExternalGame.
 */
package com.valnonix.benjaminwordsworth.area_x.models.gameservice

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.ExternalGame
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExternalGameResponse (
    @SerializedName("id")
    val id: String?,
    @SerializedName("areaxId")
    val gameId: String?,
    @SerializedName("serviceId")
    val serviceId: String?,
    @SerializedName("service")
    val serviceInt: Int?,
    @SerializedName("alternateId")
    val alternateId: Long?,
    @SerializedName("url")
    val url: String?) : Serializable {

    fun toGame(): ExternalGame {
        // Null strings become empty and a null alternateId becomes 0, so an absent field looks the
        // same as a real empty or zero value; serviceInt goes to GameServiceType.type unchanged,
        // even when null.
        return ExternalGame(id ?: "", gameId ?: "", serviceId ?: "", GameServiceType.type(serviceInt), url ?: "", alternateId ?: 0)
    }
}
