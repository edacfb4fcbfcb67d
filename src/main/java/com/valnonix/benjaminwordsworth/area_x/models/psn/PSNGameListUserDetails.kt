/*
 * Gson model for one played title, turned into storage rows tied to a game id the caller passes
 * in. toDetails builds the single details record, and images builds one image record per media
 * entry. Both replace null text with empty strings.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserDetails
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PSNGameListUserDetails(
    @SerializedName("name")
    val name: String?,
    @SerializedName("localizedImageUrl")
    val localizedImageUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("firstPlayedDateTime")
    val firstPlayedDateTime: Date?,
    @SerializedName("lastPlayedDateTime")
    val lastPlayedDateTime: Date?,
    @SerializedName("localizedName")
    val localizedName: String?,
    @SerializedName("titleId")
    val titleId: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("playCount")
    val playCount: Int?,
    @SerializedName("playDuration")
    val playDuration: String?,
    @SerializedName("media")
    val media: PSNGameMedia?
) {
    /**
     * Dates pass through unchanged and may stay null, while a missing playCount becomes 0.
     */
    fun toDetails(gameId: String): PSNGameUserDetails {
        return PSNGameUserDetails(
            gameId,
            titleId ?: "",
            name ?: "",
            localizedName ?: "",
            imageUrl ?: "",
            localizedImageUrl ?: "",
            firstPlayedDateTime,
            lastPlayedDateTime,
            playCount ?: 0,
            playDuration ?: "",
            category ?: ""
        )
    }

    /**
     * Returns an empty list when media or its image list is absent, and each image row also
     * carries the titleId.
     */
    fun images(gameId: String): List<com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage> {
        return media?.images?.map {
            // Builds the storage PSNGameImage, not the Gson class of the same name in this
            // package.
            com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage(
                gameId,
                titleId ?: "",
                it.type ?: "",
                it.url ?: ""
            )
        } ?: listOf()
    }
}
