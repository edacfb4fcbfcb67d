/*
 * Room converters that store game enums as Int columns and rebuild them on read. Each writer takes
 * the enum's value field, and each reader hands the stored number to that enum's own companion
 * lookup. Those lookups decide what an unknown or null number becomes.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.typeconverters

import androidx.room.TypeConverter
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.EarlyAccessProgram
import com.valnonix.benjaminwordsworth.area_x.enums.game.GameVideoType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.ESRBType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.PEGIType

class GameTypeConverter() {
    @TypeConverter
    fun fromPlatform(platformType: PlatformType): Int {
        return platformType.value
    }

    @TypeConverter
    fun toPlatform(value: Int?): PlatformType {
        return PlatformType.platform(value)
    }

    @TypeConverter
    fun fromEsrb(esrb: ESRBType): Int {
        return esrb.value
    }

    @TypeConverter
    fun toEsrb(value: Int?): ESRBType {
        return ESRBType.type(value)
    }

    @TypeConverter
    fun fromPegi(pegi: PEGIType): Int {
        return pegi.value
    }

    @TypeConverter
    fun toPegi(value: Int?): PEGIType {
        return PEGIType.type(value)
    }

    @TypeConverter
    fun fromVideo(type: GameVideoType) : Int {
        return type.value
    }

    @TypeConverter
    fun toVideo(value: Int?): GameVideoType {
        return GameVideoType.type(value)
    }

    @TypeConverter
    fun fromTerritory(type: Territory) : Int {
        return type.value
    }

    @TypeConverter
    fun toTerritory(value: Int?): Territory {
        return Territory.territory(value)
    }

    /**
     * This is the only nullable pair in the class: a null program is stored as SQL NULL, and a
     * NULL column reaches the lookup as null.
     */
    @TypeConverter
    fun fromEarlyAccessProgram(type: EarlyAccessProgram?) : Int? {
        return type?.value
    }

    @TypeConverter
    fun toEarlyAccessProgram(value: Int?): EarlyAccessProgram? {
        return EarlyAccessProgram.type(value)
    }

    /**
     * Stores the ordinal rather than a value field, so reordering or inserting GameServiceType
     * constants changes what existing rows mean.
     */
    @TypeConverter
    fun fromGameServiceType(type: GameServiceType) : Int {
        return type.ordinal
    }

    /**
     * Takes a non-null Int, unlike the other readers in this class.
     */
    @TypeConverter
    fun toGameServiceType(value: Int): GameServiceType {
        return GameServiceType.type(value)
    }
}
