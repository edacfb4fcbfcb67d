/*
 * Bundles display, notification and list display settings into one Parcelable. Its parcel is just
 * the three children's parcels written one after another.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.settings

import android.os.Parcel
import android.os.Parcelable

data class UserSettings(var displaySettings: DisplaySettings,
                        var notificationSettings: NotificationSettings,
                        var listDisplaySettings: ListDisplaySettings) : Parcelable {

    /**
     * Each part starts from its own no-argument default.
     */
    constructor() : this(DisplaySettings(), NotificationSettings(), ListDisplaySettings())



    override fun describeContents(): Int {
        return 0
    }

    /**
     * No header or lengths are written, so the reader finds each part only by this fixed order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        displaySettings.writeToParcel(out, flags)
        notificationSettings.writeToParcel(out, flags)
        listDisplaySettings.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSettings> {
            override fun createFromParcel(parcel: Parcel): UserSettings {
                // Reads the children in the order they were written. If either side's order
                // changes, each CREATOR reads another child's fields.
                return UserSettings(DisplaySettings.Companion.CREATOR.createFromParcel(parcel),
                                    NotificationSettings.Companion.CREATOR.createFromParcel(parcel),
                                    ListDisplaySettings.Companion.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<UserSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
