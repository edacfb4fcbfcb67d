/*
 * Models one friend entry read by Gson from a friends response; every field is nullable because
 * the JSON may omit any of them. Three computed properties build display values again on each
 * read. They give a gamertag that prefers the modern form, an avatar URL trimmed for Xbox 360
 * gamerpics, and a presence object. Presence falls back to localised strings from
 * AppContext.instance, so that context must be ready before presence is read.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.friends

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XBNUserPresence
import com.google.gson.annotations.SerializedName

data class XBLFriendRsp(
    @SerializedName("xuid") val xuid: String?,
    @SerializedName("gamertag") val gamertag: String?,
    @SerializedName("modernGamertag") val modernGamertag: String?,
    @SerializedName("uniqueModernGamertag") val uniqueModernGamertag: String?,
    @SerializedName("lastSeenDateTimeUtc") val lastSeenDate: String?,
    @SerializedName("isXbox360Gamerpic") val isXbox360Gamerpic: Boolean?,
    @SerializedName("addedDateTimeUtc") val addedDateTime: String?,
    @SerializedName("displayPicRaw") val avatarUrl: String?,
    @SerializedName("gamerScore") val gamerScore: Long?,
    @SerializedName("xboxOneRep") val xboxOneRep: String?,
    @SerializedName("presenceState") val presenceStateStr: String?,
    @SerializedName("presenceText") val presenceTextStr: String?,
    @SerializedName("detail") val details: XBLFriendDetailsRsp?
) {
    /**
     * A null or empty modern gamertag falls back to the classic gamertag, then to an empty string.
     */
    val displayGamertag: String
        get() = if (this.modernGamertag.isNullOrEmpty()) {
            this.gamertag ?: ""
        } else this.modernGamertag

    val sanitisedAvatarUrl: String
        get() {
            if (this.isXbox360Gamerpic == true && this.avatarUrl != null && this.avatarUrl.contains("?")) {
                val splitGamerPicParts = this.avatarUrl.split("?")

                // Main url is at [0] and its query parameters at [1]; parameters are kept
                // up to and including the first one starting with "url="
                val gamerPicTags = splitGamerPicParts[1].split("&")
                val gamerPic = StringBuilder("${splitGamerPicParts[0]}?")

                for (i in gamerPicTags.indices) {
                    if (i > 0) {
                        gamerPic.append("&")
                    }

                    gamerPic.append(gamerPicTags[i])
                    // Parameters after the first url= one are dropped, so "a?x=1&url=b&y=2"
                    // becomes "a?x=1&url=b". With no url= parameter, every parameter is kept.
                    if (gamerPicTags[i].startsWith("url=")) {
                        break
                    }
                }

                return gamerPic.toString()
            }

            // Other URLs are returned unchanged, and a null URL gives an empty string.
            return this.avatarUrl ?: ""
        }

    val presence: XBNUserPresence
        get() {
            // The match ignores case, and a null state counts as offline.
            val isOnline = presenceStateStr?.lowercase() == "online"
            val presenceText = if (presenceTextStr.isNullOrEmpty()) {
                if (isOnline) {
                    AppContext.instance.getString(R.string.online)
                } else {
                    AppContext.instance.getString(R.string.offline)
                }
            } else presenceTextStr

            // A missing xuid becomes an empty string.
            return XBNUserPresence(
                xuid = xuid ?: "",
                online = isOnline,
                displayText = presenceText
            )
        }
}
