/*
 * Converts game data between three shapes: API responses and stored entities both become the
 * domain Game, and a Game turns back into a stored entity with its child lists. Both toGame paths
 * split the developer, publisher and genre strings on commas, drop repeated entries and rejoin
 * them. The other CSV columns are parsed into typed lists by the csv extension functions. The API
 * path gives most nullable fields an empty, false or zero default, while the stored path copies
 * most columns as they are. Ratings, release dates, videos, external games and franchises are
 * mapped one element at a time by their own mappers.
 */
package com.fenlerel.game_data.mapper

import com.fenlerel.core_domain.domain.extensions.csvToStrings
import com.fenlerel.core_domain.domain.extensions.csv
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.game.RspGame
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity
import com.fenlerel.game_domain.extensions.csv
import com.fenlerel.game_domain.extensions.csvToGameModes
import com.fenlerel.game_domain.extensions.csvToPlatforms
import com.fenlerel.game_domain.extensions.csvToVrPlatforms
import com.fenlerel.game_domain.extensions.toCsv
import com.fenlerel.game_domain.model.game.ESRBRating
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.PEGIRating

/**
 * Builds a Game from an API response: a missing string becomes "", a missing flag false, a missing
 * counter zero and a missing list empty. Each franchise is given this game's id, or "" when the id
 * is absent.
 */
fun RspGame.toGame(): Game {
    // distinct keeps the first occurrence in order, so "a,b,a" becomes ["a","b"] and rejoins as
    // "a,b". Nothing is trimmed, so "a, a" keeps both "a" and " a". A null field becomes "", which
    // splits to [""] and joins back to "".
    val developers = developers
        .orEmpty()
        .split(",")
        .distinct()
    val publishers = publishers
        .orEmpty()
        .split(",")
        .distinct()
    val genres = genres
        .orEmpty()
        .split(",")
        .distinct()

    // Platforms are deduplicated after parsing here, while VR platforms, modes and the id lists
    // keep whatever their csv parsers return.
    return Game(
        id = id.orEmpty(),
        name = name.orEmpty(),
        developersCsv = if (developers.isNotEmpty()) developers.joinToString(",") else "",
        publishersCsv = if (publishers.isNotEmpty()) publishers.joinToString(",") else "",
        genresCsv = if (genres.isNotEmpty()) genres.joinToString(",") else "",
        platforms = (platformsCsv?.csvToPlatforms() ?: emptyList()).distinct(),
        esrbRating = ESRBRating.rating(esrb),
        pegiRating = PEGIRating.rating(pegi),
        originalReleaseDate = originalReleaseDate.orEmpty(),
        isDlc = isDlc.orFalse(),
        vrPlatforms = vrPlatformsCsv?.csvToVrPlatforms() ?: emptyList(),
        wantedCounter = wantedCounter.orZero(),
        isOnlyVr = isOnlyVR.orFalse(),
        userRating = userRating.orZero(),
        description = description.orEmpty(),
        steamId = steamId.orEmpty(),
        modes = gameModesCsv?.csvToGameModes() ?: emptyList(),
        developerIds = developerIdsCsv?.csvToStrings() ?: emptyList(),
        publisherIds = publisherIdsCsv?.csvToStrings() ?: emptyList(),
        franchiseId = franchiseId.orEmpty(),
        ratings = ratings?.toRatings() ?: emptyList(),
        releaseDates = releaseDates?.map { it.toReleaseDate() } ?: emptyList(),
        videos = videos?.map { it.toVideo() } ?: emptyList(),
        externalGames = externalGames?.map { it.toExternalGame() } ?: emptyList(),
        franchises = franchises?.map { it.toFranchise(id.orEmpty()) } ?: emptyList()
    )
}

/**
 * Rebuilds a Game from a stored entity. Most columns are non-null and copied directly; only
 * steamId, franchiseId and the two id CSV columns need defaults.
 */
fun GameEntity.toGame(): Game {
    // Uses the same split, distinct and rejoin as the API path, so a string that toEntity wrote
    // comes back unchanged unless it held repeated entries.
    val developers = data.developersCsv
        .split(",")
        .distinct()
    val publishers = data.publishersCsv
        .split(",")
        .distinct()
    val genres = data.genresCsv
        .split(",")
        .distinct()

    // Unlike the API path, platforms are not deduplicated here, and each franchise is mapped
    // without a game id argument.
    return Game(
        id = data.id,
        name = data.name,
        developersCsv = if (developers.isNotEmpty()) developers.joinToString(",") else "",
        publishersCsv = if (publishers.isNotEmpty()) publishers.joinToString(",") else "",
        genresCsv = if (genres.isNotEmpty()) genres.joinToString(",") else "",
        platforms = data.platformsCsv.csvToPlatforms(),
        esrbRating = ESRBRating.rating(data.esrb),
        pegiRating = PEGIRating.rating(data.pegi),
        originalReleaseDate = data.originalReleaseDate,
        isDlc = data.isDlc,
        vrPlatforms = data.vrPlatformsCsv.csvToVrPlatforms(),
        wantedCounter = data.wantedCounter,
        isOnlyVr = data.isOnlyVr,
        userRating = data.userRating,
        description = data.description,
        steamId = data.steamId.orEmpty(),
        modes = data.gameModesCsv.csvToGameModes(),
        developerIds = data.developerIdsCsv?.csvToStrings() ?: emptyList(),
        publisherIds = data.publisherIdsCsv?.csvToStrings() ?: emptyList(),
        ratings = ratings.map { it.toRating() },
        releaseDates = releaseDates.map { it.toReleaseDate() },
        videos = videos.map { it.toVideo() },
        externalGames = externalGames.map { it.toExternalGame() },
        franchiseId = data.franchiseId.orEmpty(),
        franchises = franchises.map { it.toFranchise() }
    )
}

/**
 * esrb is stored as its rating value and pegi as its ordinal (equal to its value), both read back
 * through rating(). Game has no categoryId, seriesId or coverUpdatedAt, so those are always written
 * as 0, "" and 0.0.
 */
fun Game.toEntity(): GameEntity = GameEntity(
    data = GameDataEntity(
        id = id,
        name = name,
        developersCsv = developersCsv,
        publishersCsv = publishersCsv,
        genresCsv = genresCsv,
        platformsCsv = platforms.csv(),
        esrb = esrbRating.value ?: 0,
        pegi = pegiRating.ordinal,
        originalReleaseDate = originalReleaseDate,
        isDlc = isDlc,
        vrPlatformsCsv = vrPlatforms.toCsv(),
        wantedCounter = wantedCounter,
        isOnlyVr = isOnlyVr,
        userRating = userRating,
        description = description,
        categoryId = 0,
        gameModesCsv = modes.csv(),
        seriesId = "",
        coverUpdatedAt = 0.0,
        steamId = steamId,
        developerIdsCsv = developerIds.csv(),
        publisherIdsCsv = publisherIds.csv(),
        franchiseId = franchiseId
    ),
    ratings = ratings.map { it.toEntity() },
    releaseDates = releaseDates.map { it.toEntity() },
    videos = videos.map { it.toEntity() },
    externalGames = externalGames.map { it.toEntity() },
    franchises = franchises.map { it.toEntity() }
)
