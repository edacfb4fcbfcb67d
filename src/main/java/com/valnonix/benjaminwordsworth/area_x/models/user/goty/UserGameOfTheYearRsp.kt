/*
 * Models one game-of-the-year record from JSON, where the key annum fills year and runner_up flags
 * whether the entry is a runner-up; all fields except id may be null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.goty

import com.google.gson.annotations.SerializedName

data class UserGameOfTheYearRsp(
    @SerializedName("id")
    val id: String,
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("annum")
    val year: Int?,
    @SerializedName("runner_up")
    val runnerUp: Boolean?
)
