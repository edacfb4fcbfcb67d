/*
 * Gson target for one game-of-the-year response entry, which GameUserGameOfTheYear turns into app
 * models; every field is nullable, so absent JSON keys arrive as null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.google.gson.annotations.SerializedName

/**
 * The JSON key annum fills year and proTier fills proTierInt, while snake_case keys become
 * camelCase properties.
 */
data class GameUserGameOfTheYearRsp(
    @SerializedName("username")
    val username: String?,
    @SerializedName("avatar_id")
    val avatar_id: Int?,
    @SerializedName("proTier")
    val proTierInt: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("annum")
    val year: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("runner_up")
    val runnerUp: Boolean?
)
