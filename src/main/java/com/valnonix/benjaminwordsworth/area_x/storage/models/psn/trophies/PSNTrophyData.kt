/*
 * Room result that joins one user trophy with its trophy definition, matched on id, its game,
 * matched from gameId to the game's id, and that game's images. It is Parcelable so the joined
 * result can be written to a Parcel as one object. Derived getters pick display art out of the
 * images list.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies

import androidx.room.Embedded
import androidx.room.Relation
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage
import kotlinx.parcelize.Parcelize

@Parcelize
data class PSNTrophyData(@Embedded val userTrophy: PSNGameUserTrophy,
                         @Relation(parentColumn = "id", entityColumn = "id") val trophy: PSNGameTrophy?,
                         @Relation(parentColumn = "gameId", entityColumn = "id") val game: PSNGameData?,
                         @Relation(parentColumn = "gameId", entityColumn = "gameId") var images: List<PSNGameImage>): Parcelable {

    /**
     * Taken from the user trophy row rather than the definition, so it exists even when trophy is
     * null.
     */
    val id: String
        get() { return userTrophy.id }

    // Prefers the cover art, falls back to the background layer art.
    val backgroundImage: PSNGameImage?
        get() {
            // The first image of that type wins, and type matching ignores case; an empty url
            // skips the whole type instead of trying a later image of the same type.
            val image = images.firstOrNull { it.type.toLowerCase() == "GAMEHUB_COVER_ART".toLowerCase() }
            if(image != null && image.url.isNotEmpty()) {
                return image
            }
            val image2 = images.firstOrNull { it.type.toLowerCase() == "BACKGROUND_LAYER_ART".toLowerCase() }
            if (image2 != null && image2.url.isNotEmpty()) {
                return image2
            }
            // Reached when neither type has an image with a non-empty url.
            return null
        }

    val logo: PSNGameImage?
        get() {
            // Only a case-insensitive logo type with a non-empty url counts, with no fallback
            // type.
            val image = images.firstOrNull { it.type.lowercase() == "logo" }
            if(image != null && image.url.isNotEmpty()) {
                return image
            }
            return null
        }
}
