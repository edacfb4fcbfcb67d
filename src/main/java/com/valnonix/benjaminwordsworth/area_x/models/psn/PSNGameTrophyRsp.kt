/*
 * Holds one trophy as parsed from the response; being Parcelable, it can be passed between Android
 * components, and toTrophy turns it into the stored record for a game.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PSNGameTrophyRsp(
    @SerializedName("trophyId")
    val trophyId: Int?,
    @SerializedName("trophyHidden")
    val hidden: Boolean?,
    @SerializedName("trophyType")
    val trophyType: String?,
    @SerializedName("trophyName")
    val trophyName: String?,
    @SerializedName("trophyDetail")
    val trophyDetail: String?,
    @SerializedName("trophyIconUrl")
    val trophyIconUrl: String?,
    @SerializedName("trophyGroupId")
    val trophyGroupId: String?
) : Parcelable {

    fun getType() = PSNTrophyType.value(trophyType)

    /**
     * The record id joins the game and trophy ids, e.g. "abc" and 7 give "abc_7"; a missing name,
     * detail, hidden flag or trophyId becomes empty, false or 0, while the icon URL and group id
     * stay nullable.
     */
    fun toTrophy(gameId: String) = PSNGameTrophy(
        id = gameId + "_" + trophyId,
        trophyId = trophyId ?: 0,
        gameId = gameId,
        hidden = hidden ?: false,
        trophyType = PSNTrophyType.value(trophyType),
        trophyName = trophyName ?: "",
        trophyDetail = trophyDetail ?: "",
        trophyIconUrl = trophyIconUrl,
        trophyGroupId = trophyGroupId,
    )
}
