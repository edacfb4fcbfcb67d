/*
 * Wraps one action type so the notification can be passed between Android components as a
 * Parcelable, with the enum stored as its constant name.
 */
package com.valnonix.benjaminwordsworth.area_x.models.notifications

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeatureActionNotificationType

data class FeatureActionNotification(
    val actionType: FeatureActionNotificationType
) : Parcelable {
    /**
     * The !! throws if the parcel holds a null string, and valueOf throws if the name matches no
     * constant of the enum.
     */
    constructor(parcel: Parcel) : this(FeatureActionNotificationType.valueOf(parcel.readString()!!)) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureActionNotification> {
        override fun createFromParcel(parcel: Parcel): FeatureActionNotification {
            return FeatureActionNotification(parcel)
        }

        override fun newArray(size: Int): Array<FeatureActionNotification?> {
            return arrayOfNulls(size)
        }
    }
}
