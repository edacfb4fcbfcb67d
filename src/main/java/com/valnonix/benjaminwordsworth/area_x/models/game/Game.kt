/*
 * Describes a game as the JSON fields named in its SerializedName annotations, with nested
 * ratings, videos, release dates, external service entries and franchises. Identity rests on the
 * id alone, so sets and maps treat two instances with the same id as one game even when their
 * other fields differ. The cover bitmap and its timestamp are transient, so Java serialization
 * skips them, and so does Gson with its default settings.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseRsp
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.ExternalGameResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Game(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("developer") val developers: String?,
    @SerializedName("publisher") val publishers: String?,
    @SerializedName("genre") val genres: String?,
    @SerializedName("platforms") val platformsCsv: String?,
    @SerializedName("esrb") val esrbId: Int?,
    @SerializedName("pegi") val pegiId: Int?,
    @SerializedName("originalReleaseDate") val originalReleaseDate: String?,
    @SerializedName("isDLC") val isDlc: Boolean?,
    @SerializedName("virtualRealityPlatforms") val vrPlatformsCsv: String?,
    @SerializedName("wantedCounter") val wantedCounter: Int?,
    @SerializedName("isOnlyVR") val isOnlyVr: Boolean?,
    @SerializedName("userRating") val userRating: Double?,
    @SerializedName("description") val description: String?,
    @SerializedName("category") val categoryId: Int?,
    @SerializedName("ratings") val ratings: GameRatings?,
    @SerializedName("videos") val videos: ArrayList<GameVideoRsp>?,
    @SerializedName("releaseDates") val releaseDates: ArrayList<GameReleaseDate>?,
    @SerializedName("steamID") val steamId: String?,
    @SerializedName("gameModes") val gameModesCsv: String?,
    @SerializedName("series") val seriesId: String?,
    @SerializedName("serviceIds") val externalGames: ArrayList<ExternalGameResponse>?,
    @SerializedName("franchises") val franchises: List<FranchiseRsp>,
    @Transient var cover: Bitmap? = null,
    @Transient var coverUpdatedAt: Double = 0.0
): Serializable {
    // Two games are equal when they have the same id, whatever their other fields hold.
    override fun equals(other: Any?): Boolean {
        // For a null argument the left side is null, which never matches this class, so the result
        // is false; an instance of a subclass is also unequal.
        if (other?.javaClass != javaClass) return false

        other as Game

        // Because this override replaces the data class equals, a copy with a different cover or
        // name still compares equal.
        if (id != other.id) return false

        return true
    }

    // Must agree with equals, so only the id is hashed.
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
