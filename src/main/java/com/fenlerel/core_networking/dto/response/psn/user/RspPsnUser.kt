/*
 * Moshi-mapped user record that nests trophy summary, avatar and personal-detail types; nullable
 * fields decode as null when their key is absent.
 */
package com.fenlerel.core_networking.dto.response.psn.user

import com.squareup.moshi.Json

data class RspPsnUser(
    @Json(name = "account_id") val accountId: String?,
    @Json(name = "onlineId") val onlineId: String?,
    @Json(name = "aboutMe") val aboutMe: String?,
    @Json(name = "trophySummary") val trophySummary: RspPsnUserTrophySummary?,
    @Json(name = "avatars") val avatars: List<RspPsnUserAvatar?>?,
    @Json(name = "personalDetail") val personalDetails: RspPsnPersonalDetails?,
)
