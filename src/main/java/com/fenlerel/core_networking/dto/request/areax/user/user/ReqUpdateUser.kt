package com.fenlerel.core_networking.dto.request.areax.user.user

import com.squareup.moshi.Json

/**
 * Only id is required; every other field defaults to null, so a caller sets just the fields it
 * has. Several JSON keys differ from property names, e.g. premiumTier is sent as proTier.
 */
data class ReqUpdateUser (
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "username")
    val username: String? = null,

    @field:Json(name = "psnUsername")
    val psnAccountId: String? = null,

    @field:Json(name = "xbl_xuid")
    val xbnXuid: String? = null,

    @field:Json(name = "xbl_gamertag")
    val xbnGamertag: String? = null,

    @field:Json(name = "steamId")
    val steamId: String? = null,

    @field:Json(name = "avatar_id")
    val avatarId: Int? = null,

    @field:Json(name = "proTier")
    val premiumTier: Int? = null,

    @field:Json(name = "gamerscore")
    val gamerscore: Long? = null,

    @field:Json(name = "xbn_medals")
    val xbnEmeralds: Int? = null,

    @field:Json(name = "platinum")
    val platinumTotal: Int? = null,

    @field:Json(name = "gold")
    val goldTotal: Int? = null,

    @field:Json(name = "silver")
    val silverTotal: Int? = null,

    @field:Json(name = "bronze")
    val bronzeTotal: Int? = null,

    )
