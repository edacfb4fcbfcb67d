/*
 * Gson-mapped reply holding grouped matches from the "games" key and external entries from the
 * "external" key.
 */
package com.valnonix.benjaminwordsworth.area_x.models.gameservice

import com.google.gson.annotations.SerializedName

data class GameMatchResponse (
    @SerializedName("games")
    val games: List<GameMatchResponseItem>,
    @SerializedName("external")
    val externalGames: List<ExternalGameResponse>
) {

}
