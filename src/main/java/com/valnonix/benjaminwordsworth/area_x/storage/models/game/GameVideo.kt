/*
 * Defines a video row that Room stores in the video table, keyed by id alone, which can also be
 * sent as a Parcelable. writeToParcel and Creator.createFromParcel share one field order, and both
 * must keep it.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.game

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.game.GameVideoType
import java.io.Serializable
import java.util.Date

@Entity(tableName = GameVideo.TABLE_NAME, primaryKeys = ["id"])
data class GameVideo(
    val id : String,
    val title : String,
    val type : GameVideoType,
    val url : String,
    val gameId : String,
    val createdAt : Date?
) : Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameVideo> = Creator()
        const val TABLE_NAME = "video"
    }

    class Creator : Parcelable.Creator<GameVideo> {
        override fun createFromParcel(parcel: Parcel): GameVideo {
            // The type is rebuilt from its enum name. If a required string is missing, the !!
            // fails with a NullPointerException.
            return GameVideo(
                parcel.readString()!!,
                parcel.readString()!!,
                enumValueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                (parcel.readSerializable() as Date?))
        }

        override fun newArray(size: Int): Array<GameVideo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type.name)
        parcel.writeString(url)
        parcel.writeString(gameId)
        // createdAt goes through Java serialization, which can also carry null, so the reader
        // casts the value back to a nullable Date.
        parcel.writeSerializable(createdAt)
    }
}
