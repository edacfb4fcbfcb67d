/*
 * Holds one video record as Gson reads it from JSON, and converts it into the stored GameVideo
 * model through toVideo.
 */
package com.valnonix.benjaminwordsworth.area_x.models.game

import com.valnonix.benjaminwordsworth.area_x.enums.game.GameVideoType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * The url property is filled from the JSON key youtubeId. Every field is nullable, so a missing
 * key leaves null.
 */
data class GameVideoRsp(

    @SerializedName("id")
    val id: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("videoType")
    val videoTypeId: Int?,

    @SerializedName("youtubeId")
    val url: String?,

    @SerializedName("gameId")
    val gameId: String?,

    @SerializedName("createdAt")
    val createdAt: Date?

) : Serializable
{
    // Null id, title, url and gameId become empty strings. GameVideoType.type resolves the raw
    // type number, and createdAt is passed on as it is, possibly null.
    fun toVideo(): GameVideo =
        GameVideo(
            this.id ?: "",
            this.title ?: "",
            GameVideoType.type(this.videoTypeId),
            this.url ?: "",
            this.gameId ?: "",
            this.createdAt
        )
}
