/*
 * Room row in the userconnection table holding a user's name, avatar number, premium tier and
 * optional platform ids. The key of user, connection type and owner lets the same user appear once
 * for each owner and type.
 */
package com.fenlerel.core_storage.entity.community

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = UserConnectionEntity.TABLE_NAME, primaryKeys = ["userId", "connectionType", "ownerId"])
data class UserConnectionEntity(
    val userId: String,
    val ownerId: String,
    val avatarId: Int,
    val username: String,
    val connectionType: Int,
    val psnId: String?,
    val xbnId: String?,
    val steamId: String?,
    val premiumTier: Int
) {
    companion object {
        const val TABLE_NAME = "userconnection"
    }
}
