/*
 * Holds a user's notification preferences as a Room row keyed by id and passes them between
 * components through Parcel. The wishlist intervals are stored as one comma-separated string. That
 * string is parsed on each read and sent unchanged in the map that json builds.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.settings

import androidx.room.Ignore
import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = NotificationSettings.TABLE_NAME, primaryKeys = ["id"])
data class NotificationSettings(val id: String,
                                var showNotifications : Boolean,
                                var userId : String,
                                var wishlistIntervalsCsv : String) : Parcelable {

    /**
     * Room skips this constructor. It creates an empty id and user, notifications on and no
     * wishlist intervals, and UserSettings uses it for its default.
     */
    @Ignore constructor() : this("", true, "", "")

    val wishlistIntervals: List<Double> get() {
        return if(wishlistIntervalsCsv.isNotEmpty())
                    wishlistIntervalsCsv.split(",").map {it.trim().toDouble()}
               else
                    listOf()
    }

    fun json() : Map<String, Any?> {
        val json = LinkedHashMap<String, Any?>()
        // An empty id is left out of the map rather than sent as empty text. userId is never
        // included.
        if(id.isNotEmpty())
            json["id"] = id

        json["showNotifications"] = showNotifications
        json["wishlist"] = wishlistIntervalsCsv

        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Stored as 1 or 0 because createFromParcel turns it back into a boolean with readInt() !=
        // 0.
        out.writeInt(if(showNotifications) 1 else 0)
        out.writeString(userId)
        out.writeString(wishlistIntervalsCsv)
    }

    companion object {
        const val TABLE_NAME = "notificationsettings"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationSettings> {
            override fun createFromParcel(parcel: Parcel): NotificationSettings {
                // Reads the fields in the order writeToParcel wrote them. A null string comes back
                // as empty text.
                return NotificationSettings(parcel.readString() ?: "",
                                            parcel.readInt() != 0,
                                            parcel.readString() ?: "",
                                            parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<NotificationSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
