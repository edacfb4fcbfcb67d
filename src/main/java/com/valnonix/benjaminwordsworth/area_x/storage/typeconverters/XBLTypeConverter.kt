/*
 * Stores XBLAchievementRarity as its String value and reads it back through
 * XBLAchievementRarity.rarity. Both directions use non-null types, so null never reaches the
 * lookup.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.typeconverters

import androidx.room.TypeConverter
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarity

class XBLTypeConverter() {

    @TypeConverter
    fun fromAchievementRarity(rarity: XBLAchievementRarity) : String {
        return rarity.value
    }

    @TypeConverter
    fun toAchievementRarity(value: String) : XBLAchievementRarity {
        return XBLAchievementRarity.rarity(value)
    }
}
