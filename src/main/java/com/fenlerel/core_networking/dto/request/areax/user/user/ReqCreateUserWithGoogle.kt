/*
 * Moshi request body that creates an account from a Google token instead of the email and password
 * used in ReqCreateUser.
 */
package com.fenlerel.core_networking.dto.request.areax.user.user

import com.squareup.moshi.Json

/**
 * Every field is non-null, so a caller must supply all of them.
 */
data class ReqCreateUserWithGoogle(
    @Json(name = "username")
    val username: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "avatar_id")
    val avatarId: Int,
    @Json(name = "psnUsername")
    val psnId: String,
    @Json(name = "xbl_xuid")
    val xbnId: String,
    @Json(name = "xbl_gamertag")
    val xbnGamertag: String,
    @Json(name = "steamId")
    val steamId: String,
)
