package com.fenlerel.core_storage.entity.community

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key spans user_id, connection_type and owner_id, so one user can appear once per connection
 * type for each owner.
 */
@Entity(tableName = UserConnectionEntity.TABLE_NAME, primaryKeys = ["user_id", "connection_type","owner_id"])
data class UserConnectionEntity(
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "owner_id")
    val ownerId: String,
    @ColumnInfo(name = "avatar_id")
    val avatarId: Int,
    val username: String,
    @ColumnInfo(name = "connection_type")
    val connectionType: Int,
    @ColumnInfo(name = "psn_id")
    val psnId: String?,
    @ColumnInfo(name = "xbn_id")
    val xbnId: String?,
    @ColumnInfo(name = "steam_id")
    val steamId: String?,
    @ColumnInfo(name = "premium_tier")
    val premiumTier: Int
) {
    companion object {
        /**
         * Renaming this changes the SQLite table and needs a migration.
         */
        const val TABLE_NAME = "userconnection"
    }
}
