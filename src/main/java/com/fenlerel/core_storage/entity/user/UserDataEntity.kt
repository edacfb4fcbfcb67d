/*
 * Room entity storing one user row in the userdata table; its fields other than id are var, so a
 * loaded instance can be changed in place.
 */
package com.fenlerel.core_storage.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserDataEntity.TABLE_NAME)
data class UserDataEntity(
    @PrimaryKey(autoGenerate = false) val id: String,
    var username: String,
    var psnUsername: String,
    var xblxuid: String,
    var xblGamertag: String,
    var steamId: String,
    var avatarId: Int?,
    var premiumTier: Int
) {
    companion object {
        const val TABLE_NAME = "userdata"
    }
}
