/*
 * Wraps a feature action type as a Parcelable so it can travel in an Intent or Bundle. The enum is
 * written by its name and rebuilt with valueOf.
 */
package com.fenlerel.areax.notifications

import android.os.Parcel
import android.os.Parcelable

data class FeatureActionNotification(
    val actionType: FeatureActionNotificationType
): Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType.name)
    }

    companion object CREATOR : Parcelable.Creator<FeatureActionNotification> {

        /**
         * Throws if the parcel holds null or a name that is not a constant of the enum.
         */
        override fun createFromParcel(parcel: Parcel): FeatureActionNotification =
            FeatureActionNotification(FeatureActionNotificationType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<FeatureActionNotification?> =
            arrayOfNulls(size)

    }

}
