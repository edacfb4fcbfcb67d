/*
 * Moshi-parsed friend profile reusing the user avatar and personal-detail types;
 * RspPsnFriendsProfiles holds a list of these.
 */
package com.fenlerel.core_networking.dto.response.psn.friend

import com.fenlerel.core_networking.dto.response.psn.user.RspPsnPersonalDetails
import com.fenlerel.core_networking.dto.response.psn.user.RspPsnUserAvatar
import com.squareup.moshi.Json

/**
 * accountId alone is a var, so it can be set after parsing; JSON key personalDetail feeds
 * personalDetails.
 */
data class RspPsnFriend(
    @Json(name = "onlineId")
    val onlineId: String?,
    @Json(name = "aboutMe")
    val aboutMe: String?,
    @Json(name = "isPlus")
    val isPlus: Boolean?,
    @Json(name = "isOfficiallyVerified")
    val isOfficiallyVerified: Boolean?,
    @Json(name = "avatars")
    val avatars: List<RspPsnUserAvatar>?,
    @Json(name = "personalDetail")
    val personalDetails: RspPsnPersonalDetails?,
    @Json(name = "accountId")
    var accountId: String?
)
