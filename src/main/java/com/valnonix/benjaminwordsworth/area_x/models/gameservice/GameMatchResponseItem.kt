/*
 * One Gson-mapped group: an id, plus a name and a list of GameRsp entries that may each be null.
 */
package com.valnonix.benjaminwordsworth.area_x.models.gameservice

import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.google.gson.annotations.SerializedName

data class GameMatchResponseItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("games")
    val games: List<GameRsp>?
)
