package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * Each gameId and type pair holds one URL, so a second image of the same type for a game
 * clashes.
 */
@Parcelize
@Entity(tableName = PSNGameImage.TABLE_NAME, primaryKeys = ["gameId", "type"])
data class PSNGameImage (
        @ColumnInfo(name = "gameId")
        val gameId: String,
        @ColumnInfo(name = "titleId")
        val titleId: String,
        @ColumnInfo(name = "type")
        val type: String,
        @ColumnInfo(name = "url")
        val url: String
) : Parcelable {

    companion object {
        const val TABLE_NAME = "psngameimage"
    }
}
