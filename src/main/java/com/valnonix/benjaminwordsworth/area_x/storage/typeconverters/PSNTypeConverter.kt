/*
 * Stores PSNTrophyType as its String key and reads it back through PSNTrophyType.value, which may
 * also receive null.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.typeconverters

import androidx.room.TypeConverter
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType

class PSNTypeConverter() {

    @TypeConverter
    fun fromTrophyType(type: PSNTrophyType) : String {
        return type.key
    }

    @TypeConverter
    fun toTrophyType(value: String?) : PSNTrophyType {
        return PSNTrophyType.value(value)
    }

}
