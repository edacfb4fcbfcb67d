/*
 * Holds a user record that Gson reads from JSON, with each property bound to its JSON key by
 * SerializedName, and turns it into the storage-layer User by wrapping a UserData built from these
 * fields. Serializable lets the record travel wherever Java serialization is used.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserRsp(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("username")
    var username: String = "",

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("psnUsername")
    var psnUsername: String? = null,

    @SerializedName("xbl_xuid")
    var xboxLiveXuid: String? = null,

    @SerializedName("xbl_gamertag")
    var xboxLiveGamertag: String? = null,

    @SerializedName("steamId")
    var steamId: String? = null,

    @SerializedName("avatar_id")
    var avatarId: Int? = null,

    @SerializedName("proTier")
    var premiumTierInt: Int? = null
): Serializable {
    /**
     * Computed again on every read from the raw proTier integer, so assigning premiumTierInt
     * changes this value with no separate state to keep in sync.
     */
    val premiumTier: PremiumTier
        get() = PremiumTier.type(premiumTierInt)

    fun toUser(): User {
        // Null platform identifiers become empty strings here, while avatarId stays nullable;
        // email is not copied into UserData.
        val userData = UserData(
            id = id,
            username = username,
            psnUsername = psnUsername ?: "",
            xblxuid = xboxLiveXuid ?: "",
            xblGamertag = xboxLiveGamertag ?: "",
            steamId = steamId ?: "",
            avatarId = avatarId,
            premiumTier = premiumTier
        )

        return User(userData)
    }
}
