/*
 * Gson-mapped PSN profile that toUser turns into the storage-layer PSNUser. Along the way, null
 * strings become empty ones and the avatar sources are merged into one list.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserAvatar
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PSNUser(
    @SerializedName("account_id") var accountId: String?,
    @SerializedName("onlineId") val onlineId: String?,
    @SerializedName("aboutMe") val aboutMe: String?,
    @SerializedName("trophySummary") var trophySummary: PSNTrophySummary?,
    @SerializedName("avatars") var avatars: ArrayList<PSNUserAvatars>?,
    @SerializedName("personalDetail") var personalDetails: PSNPersonalDetails?
    ): Serializable {

    /**
     * Builds the storage model. The last three PSNUserData arguments are fixed values, not taken
     * from this object, and the summary is null when trophySummary is null.
     */
    fun toUser(): com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser {
        return com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser(
            PSNUserData(
                accountId ?: "",
                onlineId ?: "",
                aboutMe ?: "",
                0,
                "",
                false
            ),
            trophySummary?.toSummary(onlineId ?: ""),
            concatAvatars()
        )
    }

    // Profile pictures first, then any avatar whose size is not yet in the list.
    private fun concatAvatars(): MutableList<PSNUserAvatar> {
        val avatars = personalDetails?.profilePictures?.map { avatar ->
            avatar.toAvatar(onlineId ?: "")
        }?.toMutableList() ?: mutableListOf()
        // The size check runs against the list as it grows, so a later avatar also skips a size
        // added earlier in this loop; duplicates inside profilePictures stay. For example,
        // pictures [m] and avatars [m, l] give [m, l], with m from the picture.
        this.avatars?.forEach { avatar ->
            if (avatars.none { a -> a.size == avatar.size }) {
                avatars.add(avatar.toAvatar(onlineId ?: ""))
            }
        }
        return avatars
    }

}
