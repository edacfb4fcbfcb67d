/*
 * Maps an owned Steam game from JSON through Gson and converts it to the storage-layer SteamGame
 * model. Serializable lets instances go wherever Java serialization is needed.
 */
package com.valnonix.benjaminwordsworth.area_x.models.steam

import com.valnonix.benjaminwordsworth.area_x.extensions.orFalse
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.google.gson.annotations.SerializedName
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame as StorageSteamGame

import java.io.Serializable

data class SteamGame(
    @SerializedName("appid")
    val appId:Long,
    @SerializedName("playtime_2weeks")
    val playTimeTwoWeeks:Long?,
    @SerializedName("playtime_forever")
    val playtimeForever:Long?,
    @SerializedName("name")
    val name:String?,
    @SerializedName("img_icon_url")
    val imageIconUrl:String?,
    @SerializedName("img_logo_url")
    val imageLogoUrl:String?,
    @SerializedName("has_community_visible_stats")
    val hasCommunityStatsVisible:Boolean?
) : Serializable {

    /**
     * Before building the storage model, a missing name becomes an empty string, and the flags and
     * playtimes pass through orFalse and orZero. Arguments are positional, so their order must
     * match the storage constructor; playtimeForever comes before playTimeTwoWeeks.
     */
    fun toGame() : StorageSteamGame {
        return StorageSteamGame(appId, hasCommunityStatsVisible.orFalse(), imageIconUrl, imageLogoUrl, name.orEmpty(),playtimeForever.orZero(), playTimeTwoWeeks.orZero())
    }
}
