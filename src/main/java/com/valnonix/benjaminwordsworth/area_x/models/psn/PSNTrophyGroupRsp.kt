/*
 * Turns a Gson-parsed trophy group response into the stored PSNTrophyGroup, replacing each missing
 * text field with an empty string and each missing count with zero, so no nulls are passed on. The
 * JSON keys differ from the property names and are mapped through SerializedName.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup
import com.google.gson.annotations.SerializedName

data class PSNTrophyGroupRsp(@SerializedName("definedTrophies") val totals: PSNTrophyTotals?,
                                  @SerializedName("trophyGroupName") val groupName: String?,
                                  @SerializedName("trophyGroupIconUrl") val groupIconUrl: String?,
                                  @SerializedName("trophyGroupId") val groupId: String?,
                                  @SerializedName("trophyGroupDetail") val groupDetail: String?) {

    /**
     * The response carries no game id, so the caller supplies it. If definedTrophies is absent,
     * all four counts become 0.
     */
    fun toTrophyGroup(gameId: String): PSNTrophyGroup {
        return PSNTrophyGroup(
                groupId ?: "",
                gameId,
                groupName ?: "",
                groupIconUrl ?: "",
                groupDetail ?: "",
                totals?.bronze ?: 0,
                totals?.silver ?: 0,
                totals?.gold ?: 0,
                totals?.platinum ?: 0)
    }
}
