/*
 * A parcelable with no state of its own, declared open so other classes can extend it.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import android.os.Parcel
import android.os.Parcelable

open class SortFilterRule : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A single int 1 is written, and createFromParcel reads one int back and discards it.
            // Both sides must stay matched, or later reads from a shared parcel would shift.
            writeInt(1)
        }
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<SortFilterRule> {
            override fun createFromParcel(parcel: Parcel): SortFilterRule {
                parcel.readInt()
                return SortFilterRule()
            }

            override fun newArray(size: Int): Array<SortFilterRule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
