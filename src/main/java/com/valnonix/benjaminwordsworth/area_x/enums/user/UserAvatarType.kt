package com.valnonix.benjaminwordsworth.area_x.enums.user

import android.os.Parcel
import android.os.Parcelable
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * The types of avatar a user can have
 * Custom: they uploaded a file from their device
 * Stock: they selected one from our list
 */
enum class UserAvatarType(override val value: Int) : ListItemSelection, Parcelable {
    /**
     * The numbers 1 and 2 are what value and type() use, but parcels carry the constant name
     * instead.
     */
    CUSTOM(1),
    STOCK(2);


    override fun title(): String {
        return when (this) {
            CUSTOM -> AppContext.instance.getString(R.string.upload_avatar)
            STOCK -> AppContext.instance.getString(R.string.stock_avatar)
        }
    }

    override fun iconDrawable(): Int {
        return when (this) {
            CUSTOM -> R.drawable.ic_upload_image
            STOCK -> R.drawable.ic_grid
        }
    }

    companion object {
        /**
         * Returns null when no constant has the value, e.g. type(0).
         */
        fun type(value: Int): UserAvatarType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UserAvatarType> =
            object : Parcelable.Creator<UserAvatarType> {
                // Reads the name written by writeToParcel. A null string fails the !! check, and
                // an unknown name makes valueOf throw.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                override fun newArray(size: Int): Array<UserAvatarType?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the name rather than the numeric value, so CREATOR must read a string back.
        out.writeString(this.name)
    }
}
