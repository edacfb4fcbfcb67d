/*
 * Defines the serializable game model, which can be tagged and passed as a navigation argument.
 * Game derives a top rating, an expanded platform list and platform hints for trophy and
 * achievement lookups. gameNavType stores plain JSON in bundles but URI-encoded JSON in routes, so
 * serializeAsValue and parseValue must be used together.
 */
package com.fenlerel.game_domain.model.game

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.fenlerel.game_domain.model.franchise.Franchise
import com.fenlerel.tags_domain.model.Taggable
import java.util.UUID
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@Serializable
data class Game(
    val id: String,
    val name: String,
    val developersCsv: String,
    val publishersCsv: String,
    val genresCsv: String,
    val platforms: List<Platform>,
    val esrbRating: ESRBRating,
    val pegiRating: PEGIRating,
    val originalReleaseDate: String,
    val isDlc: Boolean,
    val vrPlatforms: List<VirtualRealityPlatform>,
    val wantedCounter: Int,
    val isOnlyVr: Boolean,
    val userRating: Double,
    val description: String,
    val steamId: String,
    val modes: List<GameMode>,
    val developerIds: List<String>,
    val publisherIds: List<String>,
    val franchiseId: String,
    val ratings: List<GameRating>,
    val releaseDates: List<GameReleaseDate>,
    val videos: List<GameVideo>,
    val externalGames: List<ExternalGame>,
    val franchises: List<Franchise>
): Taggable {

    /**
     * Gives a random UUID id and empty or default values everywhere else, with both ratings
     * RATING_PENDING.
     */
    constructor() : this(
        UUID.randomUUID().toString(), "", "", "", "", emptyList(), ESRBRating.RATING_PENDING,
        PEGIRating.RATING_PENDING, "", false, emptyList(), 0, false, 0.0, "", "", emptyList(),
        emptyList(), emptyList(), "", emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
    )

    /**
     * Same defaults as the no-arg constructor, but keeps the given id and name.
     */
    constructor(id: String, name: String) : this(
        id, name, "", "", "", emptyList(), ESRBRating.RATING_PENDING,
        PEGIRating.RATING_PENDING, "", false, emptyList(), 0, false, 0.0, "", "", emptyList(),
        emptyList(), emptyList(), "", emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
    )

    override fun idToMatchTag(parentId: String?): String {
        return id
    }

    /**
     * Largest entry in ratings, or 0 when the list is empty; for example, ratings 3 and 5 give 5.
     */
    val highestRating: Int
        get() = ratings.maxOfOrNull {
            it.rating
        } ?: 0

    fun selectablePlatforms(all: Boolean = false): List<Platform> {
        // Removes the ALL and NONE markers from the stored list, so only real platforms remain.
        val platformsCopy = platforms.filter { it != Platform.ALL && it != Platform.NONE }.toMutableList()

        if (all) {
            // When all is true, ALL is placed at index 0, ahead of every real platform.
            platformsCopy.add(0, Platform.ALL)
        }

        // The loop walks platformsCopy while adding to a separate copy, so the list being iterated
        // is never modified. Connected platforms go after the originals and are skipped when
        // already present.
        return platformsCopy.toMutableList().apply {
            platformsCopy.forEach {platform ->
                platform.getSelectablePlatforms().forEach { connectedPlatform ->
                    if(!contains(connectedPlatform)) {
                        add(connectedPlatform)
                    }
                }
            }
        }
    }

    fun containsExternalServiceId(serviceId: String): Boolean = externalGames.any { it.serviceId == serviceId }

    /**
     * Returns true when any one of the four lists is non-empty; false only when all four are
     * empty.
     */
    fun doesGameHaveCompleteData(): Boolean {
        return releaseDates.isNotEmpty() ||
                videos.isNotEmpty() ||
                ratings.isNotEmpty() ||
                externalGames.isNotEmpty()
    }

    /**
     * Takes the first PSN_CONNECTED entry that this game lists, in PSN_CONNECTED order, and falls
     * back to PS5.
     */
    fun psnTrophiesPlatform(): Platform = Platform.PSN_CONNECTED.find { platforms.contains(it) } ?: Platform.PS5

    /**
     * Only an XBOX_360 listing yields a device filter; any other platform set gives an empty list.
     */
    fun xbnAchievementsDevices(): List<String> = if (platforms.contains(Platform.XBOX_360)) listOf("Xbox360") else emptyList()

}

/**
 * Nulls are not allowed for this type, yet get still returns null when the bundle has no string
 * under the key.
 */
val gameNavType: NavType<Game> = object : NavType<Game>(false) {
    @OptIn(ExperimentalSerializationApi::class)
    override fun get(bundle: Bundle, key: String): Game? {
        return Json.decodeFromString(
            deserializer = Game.serializer().nullable,
            string = bundle.getString(key) ?: return null
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun parseValue(value: String): Game {
        return Json.decodeFromString(
            deserializer = Game.serializer(),
            string = Uri.decode(value)
        )
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun put(bundle: Bundle, key: String, value: Game) {
        bundle.putString(key, Json.encodeToString(Game.serializer(), value))
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serializeAsValue(value: Game): String {
        return Uri.encode(
            Json.encodeToString(Game.serializer(), value)
        )
    }
}
