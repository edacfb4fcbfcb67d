/*
 * Stores a game's data in a Room table as non-null strings. The API constructor turns each missing
 * value into "" and joins the device list into one CSV string, which XBLGame later splits back
 * into a list. writeToParcel writes the six strings in declaration order, and the Creator reads
 * them back in that same order.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievements

/**
 * Game data of an [XBLGame], stored in table [TABLE_NAME].
 *
 */
@Entity(tableName = XBLGameData.TABLE_NAME, primaryKeys = ["id"])
class XBLGameData(
    var id: String,
    val imageUrl: String,
    val name: String,
    val modernTitleId: String,
    val devicesCsv: String,
    val bingId: String
): Parcelable {

    /**
     * Every null field becomes "", so the primary key is never null. Games that have no id all get
     * the key "".
     */
    constructor(game: XboxGameUserAchievements) : this(
        id=game.id ?: "",
        imageUrl=game.imageUrl ?: "",
        name=game.name ?: "",
        modernTitleId=game.modernTitleId ?: "",
        devicesCsv = game.devices?.toCsv() ?: "",
        bingId = game.bingId ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel field by field, or the values end up in the
        // wrong fields.
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(modernTitleId)
        parcel.writeString(devicesCsv)
        parcel.writeString(bingId)
    }

    class Creator : Parcelable.Creator<XBLGameData> {
        override fun createFromParcel(parcel: Parcel): XBLGameData {
            // The !! calls hold because writeToParcel only writes non-null strings. A parcel that
            // has a null at any of these positions throws here.
            return XBLGameData(
                id = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                name = parcel.readString()!!,
                modernTitleId = parcel.readString()!!,
                devicesCsv = parcel.readString()!!,
                bingId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<XBLGameData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "xblgamedata"

        @JvmField
        val CREATOR: Parcelable.Creator<XBLGameData> = Creator()
    }
    
}
