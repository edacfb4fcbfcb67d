package com.valnonix.benjaminwordsworth.area_x.storage.models.psn

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import kotlinx.parcelize.Parcelize

/**
 * Each gameId, titleId and type triple holds one URL, so a second image with the same triple
 * clashes. Deleting a game deletes its images. The gameId index speeds those lookups.
 */
@Parcelize
@Entity(
        tableName = PSNGameImage.TABLE_NAME,
        primaryKeys = [ "gameId", "titleId", "type" ],
        foreignKeys = [
                ForeignKey(entity = PSNGameData::class,
                        parentColumns = arrayOf("id"),
                        childColumns = arrayOf("gameId"),
                        onDelete = ForeignKey.CASCADE)
        ],
        indices = [
            Index(value = ["gameId"])
        ]
)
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
