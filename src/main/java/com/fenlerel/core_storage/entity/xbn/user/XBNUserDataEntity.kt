package com.fenlerel.core_storage.entity.xbn.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = XBNUserDataEntity.TABLE_NAME)
data class XBNUserDataEntity(
    @PrimaryKey(autoGenerate = false) val xuid: String,
    val gamerTag: String,
    val avatarUrl: String,
    val gamerScore: Long,
    val tenureLevel: Int
) {
    companion object {
        /**
         * Kept as a constant so the annotation and any query text name the same table.
         */
        const val TABLE_NAME = "xbluserdata"
    }
}
