/*
 * Maps one friend entry from the JSON response through Moshi, with every field nullable, and
 * derives a display avatar address from the raw picture field.
 */
package com.fenlerel.core_networking.dto.response.xbn.friend

import com.squareup.moshi.Json

data class RspXbnFriend(
    @Json(name = "xuid")
    val xuid: String?,
    @Json(name = "gamertag")
    val gamertag: String?,
    @Json(name = "modernGamertag")
    val modernGamertag: String?,
    @Json(name = "uniqueModernGamertag")
    val uniqueModernGamertag: String?,
    @Json(name = "lastSeenDateTimeUtc")
    val lastSeenDate: String?,
    @Json(name = "isXbox360Gamerpic")
    val isXbox360Gamerpic: Boolean?,
    @Json(name = "addedDateTimeUtc")
    val addedDateTime: String?,
    @Json(name = "displayPicRaw")
    val avatarUrl: String?,
    @Json(name = "gamerScore")
    val gamerScore: Long?,
    @Json(name = "xboxOneRep")
    val xboxOneRep: String?,
    @Json(name = "presenceState")
    val presenceStateStr: String?,
    @Json(name = "presenceText")
    val presenceTextStr: String?,
    @Json(name = "detail")
    val details: RspFriendDetails?
) {
    /**
     * Recomputed on each read, and returns an empty string when the raw address is null.
     */
    val sanitisedAvatarUrl
        get(): String {
            // Only Xbox 360 pictures whose address has a query get trimmed; any other address
            // passes through unchanged.
            if (isXbox360Gamerpic == true && avatarUrl?.contains("?") == true) {
                // Keep the query arguments up to and including the "url=" one, drop the rest
                val oldUrlParts = avatarUrl.split("?")
                var newUrl = "${oldUrlParts[0]}?"
                val queryArgs = oldUrlParts[1].split("&")
                var i = 0
                // For a?x=1&url=b&y=2 the loop appends x=1, then url=b, stops, and gives
                // a?x=1&url=b; with no url= argument every argument is kept.
                while (i < queryArgs.size) {
                    if (i > 0) newUrl += "&"
                    newUrl += queryArgs[i]
                    if (queryArgs[i].startsWith("url=")) {
                        break
                    }
                    i++
                }
                return newUrl
            }
            return avatarUrl ?: ""
        }
}
