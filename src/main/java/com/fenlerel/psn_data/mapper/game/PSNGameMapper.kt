/*
 * Maps PSN game data between the network response, the storage entities and the domain PSNGame.
 * Response mapping drops a game with no npCommunicationId by returning null, and fills other
 * missing values with empty strings, zero, false or default totals. Storage keeps the platform as
 * a string while the domain uses the Platform enum, and the two psnPlatform functions convert
 * between them. A stored string therefore survives a round trip only as one of the four known
 * lowercase names; any other value comes back as an empty string.
 */
package com.fenlerel.psn_data.mapper.game

import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.psn.game.RspPsnGame
import com.fenlerel.core_storage.entity.psn.game.PSNGameDataEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameEntity
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNGameUserProgress
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals

fun RspPsnGame.toGame(): PSNGame? = this.let {
    PSNGame(
        id = npCommunicationId ?: return null,
        hasTrophyGroups = hasTrophyGroups.orFalse(),
        detail = trophyTitleDetail.orEmpty(),
        name = trophyTitleName.orEmpty(),
        platform = trophyTitlePlatform?.psnPlatform() ?: Platform.NONE,
        iconUrl = trophyTitleIconUrl,
        lastUpdatedDateTime = lastUpdatedDateTime,
        totals = totals?.toTotals() ?: PSNTrophyTotals(),
        userProgress = PSNGameUserProgress(
            gameId = npCommunicationId ?: return null,
            userId = onlineId.orEmpty(),
            progress = progress.orZero(),
            bronze = userTotals?.bronze.orZero(),
            silver = userTotals?.silver.orZero(),
            gold = userTotals?.gold.orZero(),
            platinum = userTotals?.platinum.orZero()
        )
    )
}

/**
 * Keeps only the base game data, without totals or user progress. The platform string is stored as
 * received and is not normalised, so "PS4" stays "PS4".
 */
fun RspPsnGame.toEntity(): PSNGameDataEntity? = this.let {
    PSNGameDataEntity(
        id = npCommunicationId ?: return null,
        hasTrophyGroups = hasTrophyGroups.orFalse(),
        detail = trophyTitleDetail.orEmpty(),
        name = trophyTitleName.orEmpty(),
        platform = trophyTitlePlatform.orEmpty(),
        iconUrl = trophyTitleIconUrl,
        lastUpdatedDateTime = lastUpdatedDateTime,
    )
}

/**
 * The data entity holds no totals or progress, so totals take their defaults. The progress carries
 * only the game id and an empty userId, with its other fields left at the constructor's defaults.
 */
fun PSNGameDataEntity.toGame(): PSNGame = this.let {
    PSNGame(
        id = this.id,
        hasTrophyGroups = this.hasTrophyGroups,
        detail = this.detail,
        name = this.name,
        platform = this.platform.psnPlatform(),
        iconUrl = this.iconUrl,
        lastUpdatedDateTime = this.lastUpdatedDateTime,
        totals = PSNTrophyTotals(),
        userProgress = PSNGameUserProgress(
            gameId = this.id,
            userId = ""
        )
    )
}

/**
 * Reads the game together with its related rows. Missing totals or progress fall back as in the
 * data-only mapping, userDetails stays null when there are no details, and each stored image is
 * converted.
 */
fun PSNGameEntity.toGame(): PSNGame = this.let {
    PSNGame(
        id = this.data.id,
        hasTrophyGroups = this.data.hasTrophyGroups,
        detail = this.data.detail,
        name = this.data.name,
        platform = this.data.platform.psnPlatform(),
        iconUrl = this.data.iconUrl,
        lastUpdatedDateTime = this.data.lastUpdatedDateTime,
        totals = totals?.toTotals() ?: PSNTrophyTotals(),
        userProgress = userProgress?.toUserProgress() ?: PSNGameUserProgress(gameId = this.data.id, userId = ""),
        userDetails = details?.toUserDetails(),
        images = images.map { image -> image.toImage() }
    )
}

/**
 * The platform is written back through Platform.psnPlatform, so NONE is stored as an empty string.
 */
fun PSNGame.toDataEntity() : PSNGameDataEntity =
    PSNGameDataEntity(
        id = this.id,
        hasTrophyGroups = this.hasTrophyGroups,
        detail = this.detail,
        name = this.name,
        platform = this.platform.psnPlatform(),
        iconUrl = this.iconUrl,
        lastUpdatedDateTime = this.lastUpdatedDateTime
    )

/**
 * The checks run in order on the lowercased text and match by substring, so the first hit wins.
 * For example, "PS4" becomes "ps4" and maps to PS4, while "PS5,PS4" maps to PS5.
 */
fun String.psnPlatform(): Platform {
    return when {
        this.lowercase().contains("ps5") -> Platform.PS5
        this.lowercase().contains("ps4") -> Platform.PS4
        this.lowercase().contains("ps3") -> Platform.PS3
        this.lowercase().contains("vita") -> Platform.VITA
        else -> Platform.NONE
    }
}

/**
 * NONE and any other value map to "", which the String version reads back as NONE.
 */
fun Platform.psnPlatform(): String = when (this) {
    Platform.PS5 -> "ps5"
    Platform.PS4 -> "ps4"
    Platform.PS3 -> "ps3"
    Platform.VITA -> "vita"
    else -> ""
}
