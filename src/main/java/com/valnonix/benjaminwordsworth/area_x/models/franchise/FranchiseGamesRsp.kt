/*
 * Converts a franchise games response into FranchiseGames by mapping every game and every link to
 * a Game.
 */
package com.valnonix.benjaminwordsworth.area_x.models.franchise

import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.google.gson.annotations.SerializedName

data class FranchiseGamesRsp(
    @SerializedName("games") val games: List<GameRsp>?,
    @SerializedName("links") val links: List<FranchiseGameLinkRsp>?,
) {
    fun toGames(): FranchiseGames {
        // A null list becomes empty, and each link yields a minimal game with only an id and name.
        return FranchiseGames(
            games?.map { it.toGame() } ?: emptyList(),
            links?.map { it.toGame() } ?: emptyList()
        )
    }
}
