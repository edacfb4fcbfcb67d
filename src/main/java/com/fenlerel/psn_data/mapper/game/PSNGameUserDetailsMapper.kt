/*
 * Turns a title's play details from the network response into a bridge object, and then, once the
 * owning game id is known, into the domain PSNGameUserDetails and its storage entity. The bridge
 * holds everything except the game id, which toDetails takes as an argument, plus the title's
 * images. Null response fields become empty strings, zero or Platform.NONE, while the first- and
 * last-played times stay nullable. The platform is read from the response's category string and
 * stored back as a lowercase name.
 */
package com.fenlerel.psn_data.mapper.game

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.psn.game.RspPsnGameImage
import com.fenlerel.core_networking.dto.response.psn.game.RspPsnGameMedia
import com.fenlerel.core_networking.dto.response.psn.game.RspPsnGameUserDetails
import com.fenlerel.core_networking.dto.response.psn.game.RspPsnGameUserDetailsList
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserDetailsEntity
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_data.model.PSNGameUserDetailsBridge
import com.fenlerel.psn_domain.model.game.PSNGameImage
import com.fenlerel.psn_domain.model.game.PSNGameUserDetails

fun RspPsnGameUserDetailsList.toBridges(): List<PSNGameUserDetailsBridge> = this.let {
    // A null titles list gives an empty list, not null.
    titles?.map { it.toBridge() } ?: emptyList()
}

fun RspPsnGameUserDetails.toBridge(): PSNGameUserDetailsBridge =
    PSNGameUserDetailsBridge(
        titleId = titleId.orEmpty(),
        name = name.orEmpty(),
        localizedName = localizedName.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        localizedImageUrl = localizedImageUrl.orEmpty(),
        firstPlayedAt = firstPlayedDateTime,
        lastPlayedAt = lastPlayedDateTime,
        playCount =  playCount.orZero(),
        playDuration = playDuration.orEmpty(),
        platform = category?.psnPlatform() ?: Platform.NONE,
        images = media?.toImages(titleId = titleId.orEmpty()) ?: emptyList()
    )

fun RspPsnGameMedia.toImages(titleId: String): List<PSNGameImage> =
    images?.map { it.toImage(titleId = titleId) } ?: emptyList()

/**
 * Only the title id is passed in, so gameId is left empty.
 */
fun RspPsnGameImage.toImage(titleId: String): PSNGameImage =
    PSNGameImage(
        gameId = "",
        titleId = titleId,
        type = type.orEmpty(),
        url = url.orEmpty()
    )


/**
 * The bridge's images are not copied here, because PSNGameUserDetails is built without them.
 */
fun PSNGameUserDetailsBridge.toDetails(gameId: String): PSNGameUserDetails =
    PSNGameUserDetails(
        gameId = gameId,
        titleId = titleId,
        name = name,
        localizedName = localizedName,
        imageUrl = imageUrl,
        localizedImageUrl = localizedImageUrl,
        firstPlayedAt = firstPlayedAt,
        lastPlayedAt = lastPlayedAt,
        playCount = playCount,
        playDuration = playDuration,
        platform = platform
    )

/**
 * The Platform is stored as its lowercase name in category, and NONE is stored as an empty string.
 */
fun PSNGameUserDetails.toEntity(): PSNGameUserDetailsEntity =
    PSNGameUserDetailsEntity(
        gameId = gameId,
        titleId = titleId,
        name = name,
        localizedName = localizedName,
        imageUrl = imageUrl,
        localizedImageUrl = localizedImageUrl,
        firstPlayedAt = firstPlayedAt,
        lastPlayedAt = lastPlayedAt,
        playCount = playCount,
        playDuration = playDuration,
        category = platform.psnPlatform()
    )

fun PSNGameUserDetailsEntity.toUserDetails() = PSNGameUserDetails(
    gameId = gameId,
    titleId = titleId,
    name = name,
    localizedName = localizedName,
    imageUrl = imageUrl,
    localizedImageUrl = localizedImageUrl,
    firstPlayedAt = firstPlayedAt,
    lastPlayedAt = lastPlayedAt,
    playCount = playCount,
    playDuration = playDuration,
    platform = category.psnPlatform()
)
