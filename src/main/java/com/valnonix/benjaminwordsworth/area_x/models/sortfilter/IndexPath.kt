/*
 * Pairs a row with a section and parcels them as two ints, row first; createFromParcel reads them
 * back in that order because Kotlin evaluates constructor arguments left to right.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import android.os.Parcel
import android.os.Parcelable

data class IndexPath(var row: Int, var section: Int): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(row)
        dest.writeInt(section)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IndexPath> {
        override fun createFromParcel(source: Parcel): IndexPath {
            return IndexPath(source.readInt(),source.readInt())
        }

        override fun newArray(size: Int): Array<IndexPath?> {
            return arrayOfNulls(size)
        }
    }
}
