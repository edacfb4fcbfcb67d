/*
 * Moshi-mapped request body for a user update, where only the id is required and every other field
 * is nullable and defaults to null.
 */
package com.fenlerel.core_networking.dto.request.areax.user.user

import com.squareup.moshi.Json

data class ReqUpdateUser (
    @Json(name = "id")
    val id: String,
    @Json(name = "username")
    val username: String? = null,

    @Json(name = "psnUsername")
    val psnAccountId: String? = null,

    @Json(name = "xbl_xuid")
    val xbnXuid: String? = null,

    @Json(name = "xbl_gamertag")
    val xbnGamertag: String? = null,

    @Json(name = "steamId")
    val steamId: String? = null,

    @Json(name = "avatar_id")
    val avatarId: Int? = null,

    @Json(name = "proTier")
    val premiumTier: Int? = null,

    @Json(name = "gamerscore")
    val gamerscore: Long? = null,

    @Json(name = "xbn_medals")
    val xbnEmeralds: Int? = null,

    @Json(name = "platinum")
    val platinumTotal: Int? = null,

    @Json(name = "gold")
    val goldTotal: Int? = null,

    @Json(name = "silver")
    val silverTotal: Int? = null,

    @Json(name = "bronze")
    val bronzeTotal: Int? = null,

    )
