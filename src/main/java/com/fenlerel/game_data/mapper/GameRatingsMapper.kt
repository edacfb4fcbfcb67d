/*
 * Turns a network ratings response into per-platform domain ratings, and maps single ratings to
 * and from the storage entity. The network conversion walks a fixed sequence of platform fields
 * and hands each one to a private helper that filters and caps the value before appending it. The
 * overall best score travels the same way but is stored under Platform.ALL. Storage mapping keeps
 * the platform as its raw value and restores it through Platform.platform.
 */
package com.fenlerel.game_data.mapper

import com.fenlerel.core_networking.dto.response.areax.game.RspGameRatings
import com.fenlerel.core_storage.entity.game.GameRatingEntity
import com.fenlerel.game_domain.model.game.GameRating
import com.fenlerel.game_domain.model.game.Platform

/**
 * The output order follows the call order below, and platforms with a missing or non-positive
 * score are simply absent, so the list can be empty. If gameId is null, every call adds nothing
 * and the result is an empty list.
 */
fun RspGameRatings.toRatings(): List<GameRating> {
    val ratings = mutableListOf<GameRating>()
    ratings.addTo(this, Platform.PS1, this.ps1)
    ratings.addTo(this, Platform.PS2, this.ps2)
    ratings.addTo(this, Platform.PS3, this.ps3)
    ratings.addTo(this, Platform.PS4, this.ps4)
    ratings.addTo(this, Platform.PS5, this.ps5)
    ratings.addTo(this, Platform.PSP, this.psp)
    ratings.addTo(this, Platform.VITA, this.vita)
    ratings.addTo(this, Platform.XBOX, this.xbox)
    ratings.addTo(this, Platform.XBOX_360, this.xbox360)
    ratings.addTo(this, Platform.XBOX_ONE, this.xboxOne)
    ratings.addTo(this, Platform.X_SERIES_X, this.xSeriesX)
    ratings.addTo(this, Platform.NES, this.nes)
    ratings.addTo(this, Platform.SNES, this.snes)
    ratings.addTo(this, Platform.N64, this.n64)
    ratings.addTo(this, Platform.GAMECUBE, this.gameCube)
    ratings.addTo(this, Platform.WII, this.wii)
    ratings.addTo(this, Platform.WIIU, this.wiiU)
    ratings.addTo(this, Platform.SWITCH, this.switch)
    ratings.addTo(this, Platform.SWITCH2, this.switch2)
    ratings.addTo(this, Platform.GAME_BOY, this.gameboy)
    ratings.addTo(this, Platform.GAME_BOY_COLOR, this.gameboyColor)
    ratings.addTo(this, Platform.GBA, this.gba)
    ratings.addTo(this, Platform.DS, this.ds)
    ratings.addTo(this, Platform.DS3, this.ds3)
    ratings.addTo(this, Platform.PC, this.pc)
    ratings.addTo(this, Platform.STADIA, this.stadia)
    // The best score sits between STADIA and MASTER_SYSTEM in the output, so callers must find it
    // by platform, not by position.
    ratings.addTo(this, Platform.ALL, this.bestScore)
    ratings.addTo(this, Platform.MASTER_SYSTEM, this.masterSystem)
    ratings.addTo(this, Platform.MEGA_DRIVE, this.megaDrive)
    ratings.addTo(this, Platform.SATURN, this.saturn)
    ratings.addTo(this, Platform.DREAMCAST, this.dreamcast)
    ratings.addTo(this, Platform.GAME_GEAR, this.gameGear)
    return ratings
}

// Only positive ratings are kept, capped at 100
private fun MutableList<GameRating>.addTo(ratings: RspGameRatings, platform: Platform, integer: Int?) {
    // For example, 130 is stored as 100, while 0, -5 or null are skipped. Because gameId is
    // checked here, the orEmpty below never needs its fallback.
    if (integer != null && integer > 0 && ratings.gameId != null) {
        add(
            GameRating(
                gameId = ratings.gameId.orEmpty(),
                platform = platform,
                rating = minOf(integer, 100)
            )
        )
    }
}

/**
 * Reverses toEntity: the stored platform value is looked up again, so the two mappers must agree
 * on Platform.value.
 */
fun GameRatingEntity.toRating() = GameRating(
    gameId = gameId,
    platform = Platform.platform(platform),
    rating = rating
)

fun GameRating.toEntity() = GameRatingEntity(
    gameId = gameId,
    platform = platform.value,
    rating = rating
)
