/*
 * Stores one user's display settings for one list as a Room row keyed by the pair of list ID and
 * user ID, and lets the same object travel between Android components as a Parcel. The short
 * constructor needs only identifiers and fills every visual setting with a default. writeToParcel
 * and CREATOR must stay in step: each field is written and read back in one fixed order, enums
 * travel as their names and the Boolean travels as an int.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore

import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListBackgroundLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconSize
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListTitleLayout

/** Data for configuring the display of a list. */
@Entity(tableName = ListDisplayConfig.TABLE_NAME, primaryKeys = ["listId", "userId"])
data class ListDisplayConfig(
    val listId: String,
    val userId: String,
    val parentId: String,
    val backgroundImageId: String,
    val backgroundLayout: ListBackgroundLayoutType,
    val iconImageId: String,
    val iconLayoutType: ListIconLayoutType,
    val iconSize: ListIconSize,
    val titleColor: String,
    val titleFocus: Boolean,
    val titleLayout: ListTitleLayout
): Parcelable {
    /**
     * Defaults are empty strings for both image IDs and the title color, FULL for the background,
     * STANDARD for icon layout, icon size and title layout, and false for titleFocus.
     */
    constructor(
        listId: String,
        userId: String,
        parentId: String
    ) : this(
        listId = listId,
        userId = userId,
        parentId = parentId,
        backgroundImageId = "",
        backgroundLayout = ListBackgroundLayoutType.FULL,
        iconImageId = "",
        iconLayoutType = ListIconLayoutType.STANDARD,
        iconSize = ListIconSize.STANDARD,
        titleColor = "",
        titleFocus = false,
        titleLayout = ListTitleLayout.STANDARD
    )

    companion object {
        @Ignore
        const val TABLE_NAME = "listdisplayconfig"
        // Rebuilds an instance by reading eleven values in the exact order writeToParcel writes
        // them. requireNotNull throws IllegalArgumentException if a string slot reads back null,
        // and valueOf throws if a stored enum name matches no current constant.
        @JvmField val CREATOR = object: Parcelable.Creator<ListDisplayConfig> {
            override fun createFromParcel(parcel: Parcel): ListDisplayConfig =
                ListDisplayConfig(
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    ListBackgroundLayoutType.valueOf(requireNotNull(parcel.readString())),
                    requireNotNull(parcel.readString()),
                    ListIconLayoutType.valueOf(requireNotNull(parcel.readString())),
                    ListIconSize.valueOf(requireNotNull(parcel.readString())),
                    requireNotNull(parcel.readString()),
                    parcel.readInt() != 0,
                    ListTitleLayout.valueOf(requireNotNull(parcel.readString()))
                )
            // Lets the framework allocate arrays when a list of these is unparceled; every slot
            // starts as null.
            override fun newArray(size: Int): Array<ListDisplayConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(listId)
            writeString(userId)
            writeString(parentId)
            writeString(backgroundImageId)
            // Enums are written by name, so reordering the constants keeps old parcels readable,
            // but renaming one does not.
            writeString(backgroundLayout.name)
            writeString(iconImageId)
            writeString(iconLayoutType.name)
            writeString(iconSize.name)
            writeString(titleColor)
            // The reader treats any nonzero int as true, so 1 becomes true and 0 becomes false.
            writeInt(if (titleFocus) 1 else 0)
            writeString(titleLayout.name)
        }
    }
}
