/*
 * Moshi request body that creates an account from a username, email and password, plus an avatar
 * id and psn, xbl and steam identifiers.
 */
package com.fenlerel.core_networking.dto.request.areax.user.user

import com.squareup.moshi.Json

/**
 * Property names differ from some wire keys: psnId is sent as psnUsername, and xbnId as xbl_xuid.
 */
data class ReqCreateUser(
    @Json(name = "username")
    val username: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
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
