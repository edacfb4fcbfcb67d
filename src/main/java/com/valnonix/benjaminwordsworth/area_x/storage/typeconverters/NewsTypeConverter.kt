/*
 * Room converters that store NewsPublisher and NewsItemUserStatusType as Int columns. Each writer
 * uses the enum's value field, and each reader uses its companion lookup. A null column reaches
 * the lookup unchanged.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.typeconverters

import androidx.room.TypeConverter
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsItemUserStatusType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher

class NewsTypeConverter() {

    @TypeConverter
    fun fromNewsPublisher(publisher: NewsPublisher) : Int {
        return publisher.value
    }

    @TypeConverter
    fun toNewsPublisher(value: Int?) : NewsPublisher {
        return NewsPublisher.publisher(value)
    }

    @TypeConverter
    fun fromNewsItemUserStatusType(type: NewsItemUserStatusType) : Int {
        return type.value
    }

    @TypeConverter
    fun toNewsItemUserStatusType(value: Int?) : NewsItemUserStatusType {
        return NewsItemUserStatusType.type(value)
    }
}
