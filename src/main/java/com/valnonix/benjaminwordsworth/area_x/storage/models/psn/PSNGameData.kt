/*
 * Defines the Room row for one PSN game, which can also be passed between Android components as a
 * Parcelable. Its secondary constructors fill every field they do not take with defaults.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One PSN game, keyed by its id; each property is stored in the column of the same name.
 */
@Parcelize
@Entity(tableName = PSNGameData.TABLE_NAME, primaryKeys = ["id"])
data class PSNGameData (
        @ColumnInfo(name = "id")
        var id: String,
        @ColumnInfo(name = "hasTrophyGroups")
        val hasTrophyGroups: Boolean,
        @ColumnInfo(name = "detail")
        var detail: String?,
        @ColumnInfo(name = "name")
        var name: String,
        @ColumnInfo(name = "platform")
        var platform: String,
        @ColumnInfo(name = "iconUrl")
        var iconUrl: String?,
        @ColumnInfo(name = "lastUpdatedDateTime")
        var lastUpdatedDateTime: Date?
) : Parcelable {

    /**
     * The no-argument form gives an empty id, name and platform, false for hasTrophyGroups and
     * null for each nullable field.
     */
    constructor() : this("", false, null, "", "", null, null)

    /**
     * Builds a game known only by id and name.
     */
    constructor(id: String, name: String) : this(id, false, null, name, "", null, null)

    companion object {
        // The @Entity annotation reads its table name from this constant.
        const val TABLE_NAME = "psngame"
    }
}
