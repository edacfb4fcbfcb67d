/*
 * Holds one release of a game as parsed from JSON, keeps region, platform and early access as raw
 * integer ids, and converts to the storage model of the same name.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.EarlyAccessProgram
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameReleaseDate(
    @SerializedName("id") val id: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("gameId") val gameId: String?,
    @SerializedName("region") val regionId: Int?,
    @SerializedName("timestamp") val timestamp: Double?,
    @SerializedName("platform") val platformId: Int?,
    @SerializedName("earlyAccessProgram") val earlyAccessProgramId: Int?
): Serializable {
    fun toDate(): com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate {
        // The storage class is named in full because it shares this class's name. Missing strings
        // become empty, a missing timestamp becomes 0.0, and nullable ids are passed to the enum
        // lookups.
        return com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate(
            id ?: "",
            gameId ?: "",
            PlatformType.platform(platformId),
            date ?: "",
            Territory.territory(regionId),
            timestamp ?: 0.0,
            EarlyAccessProgram.type(earlyAccessProgramId)
        )
    }
}
