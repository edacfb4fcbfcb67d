/*
 * Room converters that store ConnectionType, PremiumTier and LikeCategory as Int columns, using
 * each value field on write and each companion lookup on read.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.typeconverters

import androidx.room.TypeConverter
import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.enums.friends.LikeCategory
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier

class UserTypeConverter() {

    @TypeConverter
    fun fromConnectionType(type: ConnectionType) : Int {
        return type.value
    }

    /**
     * The readers in this class take a non-null Int, unlike the nullable readers in the other
     * converters, so no null reaches these lookups.
     */
    @TypeConverter
    fun toConnectionType(value: Int) : ConnectionType {
        return ConnectionType.type(value)
    }

    @TypeConverter
    fun fromPremiumTier(type: PremiumTier) : Int {
        return type.value
    }

    @TypeConverter
    fun toPremiumTier(value: Int) : PremiumTier {
        return PremiumTier.type(value)
    }

    @TypeConverter
    fun fromLikeCategory(type: LikeCategory) : Int {
        return type.value
    }

    @TypeConverter
    fun toLikeCategory(value: Int) : LikeCategory {
        return LikeCategory.type(value)
    }
}
