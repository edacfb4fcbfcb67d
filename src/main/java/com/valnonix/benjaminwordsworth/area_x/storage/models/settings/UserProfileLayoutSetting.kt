/*
 * Stores how one profile section is laid out, as a Room row keyed by settings id plus section
 * type. It crosses Parcel boundaries with both enums written as their constant names.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.settings

import androidx.room.Entity
import android.os.Parcel
import android.os.Parcelable

import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType

/**
 * With this composite key, each settings id has at most one row per section type.
 */
@Entity(tableName = UserProfileLayoutSetting.TABLE_NAME, primaryKeys = ["settingsId", "profileType"])
class UserProfileLayoutSetting (var settingsId : String,
                                var profileType : UserProfileSectionType,
                                var layout : UserProfileSectionLayout,
                                var numberOfColumns : Int) : Parcelable {

    /**
     * A new section has an empty settings id, a horizontal layout and one column.
     */
    constructor(type : UserProfileSectionType) : this("", type, UserProfileSectionLayout.HORIZONTAL, 1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(settingsId)
        // Enums are written by name, so renaming a constant stops older parcels from being read
        // back.
        out.writeString(profileType.name)
        out.writeString(layout.name)
        out.writeInt(numberOfColumns)
    }

    companion object {
        const val TABLE_NAME = "profile_layout_setting"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfileLayoutSetting> {
            override fun createFromParcel(parcel: Parcel): UserProfileLayoutSetting {
                // Reads in writeToParcel's order. A null string fails on !!, and a name that
                // matches no constant makes valueOf throw IllegalArgumentException.
                val settingsId = parcel.readString()!!
                val profileType = UserProfileSectionType.valueOf(parcel.readString()!!)
                val layout = UserProfileSectionLayout.valueOf(parcel.readString()!!)
                val  columns = parcel.readInt()

                return UserProfileLayoutSetting(settingsId, profileType, layout, columns)
            }

            override fun newArray(size: Int): Array<UserProfileLayoutSetting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
