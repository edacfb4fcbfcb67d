/*
 * Room entity that links a named franchise to a game. The composite key of id and gameId lets the
 * same franchise id appear once per game. It can travel through a Parcel or through Java
 * serialization, so writeToParcel and CREATOR must keep the same field order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.franchise

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

@Entity(tableName = Franchise.TABLE_NAME, primaryKeys = ["id", "gameId"])
data class Franchise(
    val id: String,
    val name: String,
    val gameId: String
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(gameId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "franchise"

        @JvmField
        val CREATOR: Parcelable.Creator<Franchise> = object : Parcelable.Creator<Franchise> {
            override fun createFromParcel(parcel: Parcel): Franchise {
                // Reads the fields back in write order (id, name, gameId). A null string in the
                // parcel throws at the !! assertion.
                return Franchise(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Franchise?> {
                return arrayOfNulls(size)
            }
        }
    }
}
