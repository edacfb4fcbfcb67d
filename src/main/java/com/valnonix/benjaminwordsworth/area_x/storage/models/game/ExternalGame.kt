/*
 * Room entity that records a game's listing on an outside service, keyed by id and tied to a Game
 * through areaxId. Instances can be parceled or serialized. The parcel layout is five strings
 * followed by a long, and writeToParcel and createFromParcel must read and write them in the same
 * order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.game

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType

import java.io.Serializable

@Entity(tableName = ExternalGame.TABLE_NAME, primaryKeys = ["id"])
class ExternalGame(
    val id: String,
    val areaxId: String,
    val serviceId: String,
    val service: GameServiceType,
    val url: String,
    val alternateId: Long
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(areaxId)
        parcel.writeString(serviceId)
        // The enum is stored by its constant name, so renaming a GameServiceType constant breaks
        // reading parcels written under the old name.
        parcel.writeString(service.name)
        parcel.writeString(url)
        parcel.writeLong(alternateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "externalgame"

        @JvmField
        val CREATOR: Parcelable.Creator<ExternalGame> = object : Parcelable.Creator<ExternalGame> {
            override fun createFromParcel(parcel: Parcel): ExternalGame {
                // Each cast of readString to String throws if a null was read. valueOf throws
                // IllegalArgumentException for a name that matches no GameServiceType constant.
                return ExternalGame(
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    GameServiceType.valueOf(parcel.readString() as String),
                    parcel.readString() as String,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ExternalGame?> {
                return arrayOfNulls(size)
            }
        }
    }
}
