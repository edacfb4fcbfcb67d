/*
 * Read model that Room assembles from an embedded GameData row plus its related ratings, release
 * dates, videos, external listings and franchises. Most of these rows are matched on the game's id
 * through their gameId column, while external listings match through areaxId. Most properties
 * simply forward to GameData. The computed ones derive platform lists, best ratings and split id
 * lists fresh on every access, with no caching.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.game

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.valnonix.benjaminwordsworth.area_x.constants.ValueConstants
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.toPlatforms
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise

import java.io.Serializable

/**
 * Main model defining a game
 */
data class Game(
    @Embedded val data: GameData,
    @Relation(parentColumn = "id", entityColumn = "gameId") val ratings: List<GameRating>,
    @Relation(parentColumn = "id", entityColumn = "gameId") val releaseDates: List<GameReleaseDate>,
    @Relation(parentColumn = "id", entityColumn = "gameId") val videos: List<GameVideo>,
    @Relation(parentColumn = "id", entityColumn = "areaxId") val externalGames: List<ExternalGame>,
    @Relation(parentColumn = "id", entityColumn = "gameId") val franchises: List<Franchise>
) : Serializable {

    @Ignore constructor(data: GameData) : this(
        data = data,
        ratings = emptyList(),
        releaseDates = emptyList(),
        videos = emptyList(),
        externalGames = emptyList(),
        franchises = emptyList()
    )

    val id: String get() = data.id
    val name: String get() = data.name
    val genres: String get() = data.genresCsv
    val developers: String get() = data.developersCsv
    val publishers: String get() = data.publishersCsv
    val originalReleaseDate: String get() = data.originalReleaseDate
    val platformsCsv: String get() = data.platformsCsv
    val platforms: List<PlatformType>
        get() {
            // Each read builds a new mutable list. For example, a parsed list of [PC, X] is
            // returned as [PC, X, STEAM_DECK].
            val platformList = data.platformsCsv.toPlatforms().toMutableList()
            // If base platform contains PC, we add STEAM_DECK too.
            if (platformList.contains(PlatformType.PC)) {
                platformList.add(PlatformType.STEAM_DECK)
            }
            return platformList
        }
    val vrPlatformsCsv: String get() = data.vrPlatformsCsv
    val gameModesCsv: String get() = data.gameModesCsv
    val description: String get() = data.description

    /**
     * Returns the highest rating for a game
     */
    val highestRating: Int get() {
        // Walks the ratings from highest to lowest and returns the first one whose platform is not
        // NONE, so a top NONE rating is skipped. For example, ratings 90 (NONE) and 80 (PC) give
        // 80. If no rating has a platform other than NONE, the result is noRatingValue.
        for (rating in ratings.sortedByDescending { it.rating }) {

            if (rating.platform != PlatformType.NONE) {
                return rating.rating
            }
        }
        return ValueConstants.noRatingValue
    }

    /**
     * Returns highest rating for a given platform.
     */
    fun rating(platform: PlatformType): Int {
        var highest: GameRating? = null
        // Among tied top ratings the first one is kept, because the comparison is strict. A
        // platform with no ratings returns noRatingValue.
        for (rating in ratings.filter { it.platform == platform }) {
            if (highest == null || rating.rating > highest.rating) {
                highest = rating
            }
        }
        return highest?.rating ?: ValueConstants.noRatingValue
    }

    /**
     * Returns true on the first external listing whose serviceId matches. Only serviceId is
     * compared, not the service type.
     */
    fun containsExternalServiceId(serviceId: String): Boolean {
        for (externalGame in externalGames) {
            if (externalGame.serviceId == serviceId) {
                return true
            }
        }

        return false
    }

    /**
     * A null CSV gives an empty list. Otherwise the text is split on commas without trimming, so
     * "a, b" yields "a" and " b".
     */
    val developerIds: List<String> get() = data.developerIdsCsv?.split(",") ?: emptyList()
    val publisherIds: List<String> get() = data.publisherIdsCsv?.split(",") ?: emptyList()
}
