/*
 * Pairs a stored game row with rows from four related tables, which Room loads by matching their
 * gameId to the game's id. Totals, progress and details each resolve to one row or null, while
 * images collects every matching row. Read-through getters and the derived name and platform
 * values sit on top.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PSNGameTrophies (
        @Embedded
        val data: PSNGameData,
        @Relation(parentColumn = "id", entityColumn = "gameId")
        val totals: PSNTrophyTotals?,
        @Relation(parentColumn = "id", entityColumn = "gameId")
        val userProgress: PSNGameUserProgress?,
        @Relation(parentColumn = "id", entityColumn = "gameId")
        var details: PSNGameUserDetails?,
        @Relation(parentColumn = "id", entityColumn = "gameId")
        var images: List<PSNGameImage>
) : Parcelable {

    /**
     * An empty instance with blank game data, no related rows and no images.
     */
    constructor() : this(PSNGameData(), null, null, null, emptyList())

    /**
     * These getters read the embedded row on each call, so changes to its var fields show here.
     */
    val id: String
        get() = data.id
    val name: String
        get() = data.name
    val platform: String
        get() = data.platform
    val iconUrl: String?
        get() = data.iconUrl
    val detail: String?
        get() = data.detail

    // Name with the first matching trophy-set suffix removed
    val sanitizedName: String
        get() = TrophySuffixes.firstOrNull { name.endsWith(it) }.let { suffix
            -> if (suffix != null) name.removeSuffix(suffix) else name}

    // Platform field holds a comma-separated list; unknown entries are skipped
    val platforms: List<PSNPlatformSortType>
        get() = platform.split(",").map { PSNPlatformSortType.type(it) }.filterNotNull()

    companion object {
        // The first matching suffix in this order is removed. For example, "Game Trophies" becomes
        // "Game", and a name with none of these endings comes back unchanged.
        val TrophySuffixes = listOf(" Trophies", " trophies", " trophy set", " Trophy Set")
    }
}
