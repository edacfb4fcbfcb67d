/*
 * Bundles a user's progress on one game with the optional game, trophy and earned-trophy records
 * and a mutable image list. It picks display images from that list by type and treats an entry
 * with an empty URL as no image.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy

import java.util.Locale

data class PSNPlatinumGameData(val userProgress: PSNGameUserProgress,
                                val game: PSNGameData?,
                                val userTrophy: PSNGameUserTrophy?,
                                val trophy: PSNGameTrophy?,
                                var images: List<PSNGameImage>) {

    /**
     * Falls back to an empty string when no earned-trophy record is attached.
     */
    val id
        get() = userTrophy?.id ?: ""

    /**
     * Prefers GAMEHUB_COVER_ART, then BACKGROUND_LAYER_ART, matching types case-insensitively.
     * Only the first image of each type is checked, so a later image of the same type is never
     * used when the first has an empty URL.
     */
    fun getBackgroundImage(): PSNGameImage? {
        val image = images.firstOrNull { x -> x.type.toLowerCase() == "GAMEHUB_COVER_ART".toLowerCase() }
        if (image != null && image.url.length > 0) {
            return image
        }

        val image2 = images.firstOrNull { x -> x.type.toLowerCase() == "BACKGROUND_LAYER_ART".toLowerCase() }
        if (image2 != null && image2.url.length > 0) {
            return image2
        }

        return null
    }

    fun getLogo(): PSNGameImage? {
        // As above, only the first logo-typed image counts.
        val image = images.find { x -> x.type.toLowerCase(Locale.ROOT) == "logo" }
        if (image != null && image.url.length > 0) {
            return image
        }

        return null
    }
}
