/*
 * Gson fills this search result from JSON, with every field nullable, and toConnection turns it
 * into a stored UserConnection for a given owner and connection type. Null text fields become
 * empty strings, while the three platform IDs are copied unchanged and may stay null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.community

import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.google.gson.annotations.SerializedName

data class UserSearchResult(
    @SerializedName("id")
    val id: String?,

    @SerializedName("userId")
    val userId: String?,

    @SerializedName("username")
    val username: String?,

    @SerializedName("avatar_id")
    val avatarId: Int?,

    @SerializedName("proTier")
    val proTierInt: Int?,

    @SerializedName("psnUsername")
    val psnId: String?,

    @SerializedName("xbl_xuid")
    val xbnId: String?,

    @SerializedName("steamId")
    val steamId: String?,
) {

    /**
     * The ownerId and type come from the caller, not from the JSON.
     */
    fun toConnection(ownerId: String, type: ConnectionType): UserConnection {

        // Falls back to userId when id is missing
        val connectionUserId = if (id.isNullOrEmpty()) {
            userId.orEmpty()
        } else {
            id.orEmpty()
        }

        return UserConnection(
            userId = connectionUserId,
            ownerId = ownerId,
            avatarId = avatarId.orZero(),
            username = username.orEmpty(),
            connectionType = type,
            psnId = psnId,
            xbnId = xbnId,
            steamId = steamId,
            premiumTier = PremiumTier.type(proTierInt)
        )
    }
}
