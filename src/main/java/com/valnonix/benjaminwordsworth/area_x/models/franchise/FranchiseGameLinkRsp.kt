package com.valnonix.benjaminwordsworth.area_x.models.franchise

import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.google.gson.annotations.SerializedName

data class FranchiseGameLinkRsp(
    @SerializedName("franchiseId") val franchiseId: String?,
    @SerializedName("gameId") val gameId: String?,
    @SerializedName("franchiseName") val franchiseName: String?,
    @SerializedName("gameName") val gameName: String?,
) {
    /**
     * Builds a minimal Game holding only id and name. Ratings, release dates, videos and external games
     * are empty, and the single franchise is this link. Null fields become "".
     */
    fun toGame(): Game {
        val franchise = Franchise(
            id = franchiseId ?: "",
            name = franchiseName ?: "",
            gameId = gameId ?: ""
        )

        return Game(
            data = GameData(
                id = gameId ?: "",
                name = gameName ?: ""
            ),
            ratings = emptyList(),
            releaseDates = emptyList(),
            videos = emptyList(),
            externalGames = emptyList(),
            franchises = listOf(franchise)
        )
    }

    /**
     * Null fields become "", matching the Franchise that toGame builds.
     */
    fun toFranchise(): Franchise {
        return Franchise(
            franchiseId ?: "",
            franchiseName ?: "",
            gameId ?: ""
        )
    }
}
