/*
 * Turns a game's rating record, read from JSON through its SerializedName keys and passable
 * between Android components as a Parcelable, into GameRating rows for storage. Several properties
 * differ from their JSON keys (vita from psVita, ds from nds, ds3 from threeDS, n64 from
 * nintendo64), so JSON parsing follows the keys, not the property names. toRatings pairs each
 * field with a PlatformType and keeps only usable scores.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameRating
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A game's review scores, one per platform, with the best of them as bestScore.
 */
@Parcelize
data class GameRatings(
    @SerializedName("gameId") val gameId: String?,
    @SerializedName("bestScore") val bestScore: Int?,
    @SerializedName("ps1") val ps1: Int? = null,
    @SerializedName("ps2") val ps2: Int? = null,
    @SerializedName("ps3") val ps3: Int? = null,
    @SerializedName("ps4") val ps4: Int? = null,
    @SerializedName("ps5") val ps5: Int? = null,
    @SerializedName("psp") val psp: Int? = null,
    @SerializedName("psVita") val vita: Int? = null,
    @SerializedName("xbox") val xbox: Int? = null,
    @SerializedName("xbox360") val xbox360: Int? = null,
    @SerializedName("xboxOne") val xboxOne: Int? = null,
    @SerializedName("xSeriesX") val xSeriesX: Int? = null,
    @SerializedName("pc") val pc: Int? = null,
    @SerializedName("gameCube") val gameCube: Int? = null,
    @SerializedName("wii") val wii: Int? = null,
    @SerializedName("wiiU") val wiiU: Int? = null,
    @SerializedName("switch") val switch: Int? = null,
    @SerializedName("gba") val gba: Int? = null,
    @SerializedName("nds") val ds: Int? = null,
    @SerializedName("threeDS") val ds3: Int? = null,
    @SerializedName("gameboy") val gameboy: Int? = null,
    @SerializedName("gameboyColor") val gameboyColor: Int? = null,
    @SerializedName("nintendo64") val n64: Int? = null,
    @SerializedName("snes") val snes: Int? = null,
    @SerializedName("nes") val nes: Int? = null,
    @SerializedName("masterSystem") val masterSystem: Int? = null,
    @SerializedName("megaDrive") val megaDrive: Int? = null,
    @SerializedName("saturn") val saturn: Int? = null,
    @SerializedName("dreamcast") val dreamcast: Int? = null,
    @SerializedName("gameGear") val gameGear: Int? = null,
    @SerializedName("stadia") val stadia: Int? = null
) : Serializable, Parcelable {

    /**
     * One rating per platform with a positive score (capped at 100); the best score is kept
     * under PlatformType.ALL. Without a game id there are no ratings.
     */
    fun toRatings(): List<GameRating> {
        // Every GameRating needs the game id, so a null gameId yields an empty list even when
        // scores are present.
        val id = gameId ?: return emptyList()
        // Rows come out in the order of this list, not the constructor order, and a field left out
        // of it is never stored. Null, zero and negative scores are dropped, and larger ones are
        // capped: with ps4 87, pc 0, switch 120 and bestScore 120, the result is PS4 87, SWITCH
        // 100, ALL 100. bestScore is passed through as given, not worked out from the platform
        // scores.
        return listOf(
            PlatformType.PS1 to ps1, PlatformType.PS2 to ps2, PlatformType.PS3 to ps3,
            PlatformType.PS4 to ps4, PlatformType.PS5 to ps5, PlatformType.PSP to psp,
            PlatformType.VITA to vita, PlatformType.XBOX to xbox, PlatformType.XBOX_360 to xbox360,
            PlatformType.XBOX_ONE to xboxOne, PlatformType.X_SERIES_X to xSeriesX, PlatformType.NES to nes,
            PlatformType.SNES to snes, PlatformType.N64 to n64, PlatformType.GAMECUBE to gameCube,
            PlatformType.WII to wii, PlatformType.WIIU to wiiU, PlatformType.SWITCH to switch,
            PlatformType.GAME_BOY to gameboy, PlatformType.GAME_BOY_COLOR to gameboyColor,
            PlatformType.GBA to gba, PlatformType.DS to ds, PlatformType.DS3 to ds3, PlatformType.PC to pc,
            PlatformType.STADIA to stadia, PlatformType.ALL to bestScore,
            PlatformType.MASTER_SYSTEM to masterSystem, PlatformType.MEGA_DRIVE to megaDrive,
            PlatformType.SATURN to saturn, PlatformType.DREAMCAST to dreamcast, PlatformType.GAME_GEAR to gameGear
        ).mapNotNull { (platform, score) ->
            score?.takeIf { it > 0 }?.let { GameRating(id, platform, minOf(it, 100)) }
        }
    }
}
