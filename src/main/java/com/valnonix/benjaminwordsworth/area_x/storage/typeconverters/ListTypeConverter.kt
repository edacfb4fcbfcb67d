/*
 * Room converters that store list display settings and related enums as Int columns. Most writers
 * take the enum's value field, and the matching reader passes the number to a companion lookup.
 * ListIconType is the exception: it is keyed by ordinal and decoded right here. Readers accept
 * null. What they return for null or unknown numbers depends on each lookup, except for the
 * fallbacks written out below.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.typeconverters

import androidx.room.TypeConverter
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListBackgroundLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconSize
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListOrderType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListTitleLayout
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout

class ListTypeConverter() {

    /**
     * Ordinal storage ties saved rows to the declaration order of ListIconType, so new constants
     * can only be appended without changing stored meanings.
     */
    @TypeConverter
    fun fromListIconType(iconType: ListIconType) : Int {
        return iconType.ordinal
    }

    @TypeConverter
    fun toListIconType(value: Int?) : ListIconType {
        // Null, or an index at or past the end, falls back to wishlist. With four constants, for
        // example, a stored 4 reads as wishlist. The check does not cover negative numbers.
        if(value == null || ListIconType.values().size <= value)
            return ListIconType.wishlist

        return ListIconType.values()[value]
    }

    @TypeConverter
    fun fromListLayoutType(layoutType: ListLayoutType) : Int {
        return layoutType.value
    }

    @TypeConverter
    fun toListLayoutType(value: Int?) : ListLayoutType {
        return ListLayoutType.layout(value)
    }

    @TypeConverter
    fun fromListType(listType: UserListType) : Int {
        return listType.value
    }

    @TypeConverter
    fun toListType(value: Int?) : UserListType {
        // UserListType.type can return null, and the elvis turns that into CUSTOM, so this reader
        // always yields a list type.
        return UserListType.type(value) ?: UserListType.CUSTOM
    }

    @TypeConverter
    fun fromListBackgroundLayoutType(type: ListBackgroundLayoutType) : Int {
        return type.value
    }

    @TypeConverter
    fun toListBackgroundLayoutType(value: Int?) : ListBackgroundLayoutType {
        return ListBackgroundLayoutType.type(value)
    }

    @TypeConverter
    fun fromListIconLayoutType(type: ListIconLayoutType) : Int {
        return type.value
    }

    @TypeConverter
    fun toListIconLayoutType(value: Int?) : ListIconLayoutType {
        return ListIconLayoutType.type(value)
    }

    @TypeConverter
    fun fromListIconSize(type: ListIconSize) : Int {
        return type.value
    }

    @TypeConverter
    fun toListIconSize(value: Int?) : ListIconSize {
        return ListIconSize.type(value)
    }

    @TypeConverter
    fun fromListTitleLayout(type: ListTitleLayout) : Int {
        return type.value
    }

    @TypeConverter
    fun toListTitleLayout(value: Int?) : ListTitleLayout {
        return ListTitleLayout.type(value)
    }

    @TypeConverter
    fun fromGameRatingType(type: GameRatingType) : Int {
        return type.value
    }

    @TypeConverter
    fun toGameRatingType(value: Int?) : GameRatingType {
        return GameRatingType.type(value)
    }

    @TypeConverter
    fun fromListDisplayType(type: ListDisplayType) : Int {
        return type.value
    }

    /**
     * Unlike the other readers here, this one may return null, passing on whatever
     * ListDisplayType.type yields.
     */
    @TypeConverter
    fun toListDisplayType(value: Int?) : ListDisplayType? {
        return ListDisplayType.type(value)
    }

    @TypeConverter
    fun fromListOrderType(type: ListOrderType) : Int {
        return type.value
    }

    @TypeConverter
    fun toListOrderType(value: Int?) : ListOrderType {
        return ListOrderType.type(value)
    }

    @TypeConverter
    fun fromUserProfileSectionLayout(type: UserProfileSectionLayout) : Int {
        return type.value
    }

    @TypeConverter
    fun toUserProfileSectionLayout(value: Int?) : UserProfileSectionLayout {
        return UserProfileSectionLayout.type(value)
    }
}
