/*
 * Holds one game as Gson reads it from JSON and turns it into the stored game model. toGame fills
 * a GameData record, replacing absent scalar fields with defaults, and converts each nested list
 * through that element's own converter. It then bundles the record and the lists into a single
 * Game. Equality and hashing look only at the id, so collections of responses treat entries with
 * the same id as duplicates.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.ESRBType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.PEGIType
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseRsp
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.ExternalGameResponse
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameRating
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several JSON keys differ from the property names, for example "developer" to developers,
 * "serviceIds" to externalGames and "dev_ids" to developerIdsCsv. Renaming a property keeps
 * parsing intact, but changing a SerializedName value changes which key is read.
 */
data class GameRsp(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("developer")
    val developers: String?,
    @SerializedName("publisher")
    val publishers: String?,
    @SerializedName("genre")
    val genres: String?,
    @SerializedName("platforms")
    val platformsCsv: String?,
    @SerializedName("esrb")
    val esrbId: Int?,
    @SerializedName("pegi")
    val pegiId: Int?,
    @SerializedName("originalReleaseDate")
    val originalReleaseDate: String?,
    @SerializedName("isDLC")
    val isDlc: Boolean?,
    @SerializedName("virtualRealityPlatforms")
    val vrPlatformsCsv: String?,
    @SerializedName("wantedCounter")
    val wantedCounter: Int?,
    @SerializedName("isOnlyVR")
    val isOnlyVr: Boolean?,
    @SerializedName("userRating")
    val userRating: Double?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("category")
    val categoryId: Int?,
    @SerializedName("ratings")
    val ratings: GameRatings?,
    @SerializedName("videos")
    val videos: ArrayList<GameVideoRsp>?,
    @SerializedName("releaseDates")
    val releaseDates: ArrayList<GameReleaseDate>?,
    @SerializedName("steamID")
    val steamId: String?,
    @SerializedName("gameModes")
    val gameModesCsv: String?,
    @SerializedName("series")
    val seriesId: String?,
    @SerializedName("serviceIds")
    val externalGames: ArrayList<ExternalGameResponse>?,
    @SerializedName("franchises")
    val franchises: List<FranchiseRsp>?,
    @SerializedName("dev_ids")
    val developerIdsCsv: String?,
    @SerializedName("pub_ids")
    val publisherIdsCsv: String?,
    @SerializedName("franchise_id")
    val franchiseId: String?

) : Serializable{
    // Two responses are equal when they describe the same game id
    override fun equals(other: Any?): Boolean {
        // Comparing javaClass matches only exact GameRsp instances, and a null other has a null
        // class, so it returns false.
        if (other?.javaClass != javaClass) return false
        other as GameRsp
        // All other fields are ignored, so two responses with id "42" but different names are
        // equal; this replaces the data-class equals.
        return other.id == id
    }

    // Must hash the same fields equals compares, or equal responses could land in different hash
    // buckets.
    override fun hashCode(): Int = id.hashCode()

    fun toGame(): com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game {
        // Absent JSON fields become "", 0, 0.0 or false here, except the developer, publisher and
        // franchise ids, which stay null. coverUpdatedAt starts at 0.0 because no cover has been
        // fetched yet.
        val gameData =  GameData(
            id = id,
            name = name,
            developersCsv = developers ?: "",
            publishersCsv = publishers ?: "",
            genresCsv = genres ?: "",
            platformsCsv = platformsCsv ?: "",
            esrb = ESRBType.type(esrbId),
            pegi = PEGIType.type(pegiId),
            originalReleaseDate = originalReleaseDate ?: "",
            isDlc = isDlc ?: false,
            vrPlatformsCsv = vrPlatformsCsv ?: "",
            wantedCounter = wantedCounter ?: 0,
            isOnlyVr = isOnlyVr ?: false,
            userRating = userRating ?: 0.0,
            description = description ?: "",
            categoryId = categoryId ?: 0,
            steamId = steamId ?: "",
            gameModesCsv = gameModesCsv ?: "",
            seriesId = seriesId ?: "",
            coverUpdatedAt = 0.0,
            developerIdsCsv = developerIdsCsv,
            publisherIdsCsv = publisherIdsCsv,
            franchiseId = franchiseId
        )
        // A missing list becomes an empty list, so the Game always receives non-null lists.
        val video = videos?.map { it.toVideo() } ?: emptyList()
        // The local name shadows the property, which is why the property is reached through this.
        val ratings: List<GameRating> = this.ratings?.toRatings() ?: emptyList()
        val dates = releaseDates?.map { it.toDate() } ?: emptyList()
        val externalServices = this.externalGames?.map { it.toGame() } ?: emptyList()
        // Each franchise converter receives this game's id.
        val franchises = this.franchises?.map { it.toFranchise(id) } ?: emptyList()

        // Arguments are positional and follow this order: gameData, ratings, dates, videos,
        // external services, franchises. This is not the order the locals were built in.
        return com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game(gameData, ratings, dates, video, externalServices, franchises)
    }
}
