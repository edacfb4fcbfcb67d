/*
 * Room table of avatar URLs, one row per user and size, so each user can keep several sizes.
 */
package com.fenlerel.core_storage.entity.psn.user

import androidx.room.Entity

@Entity(tableName = PSNUserAvatarEntity.TABLE_NAME, primaryKeys = ["userId", "size"])
data class PSNUserAvatarEntity(
    val userId: String,
    val size: String,
    val url: String,
){
    companion object {
        const val TABLE_NAME = "psnuseravatar"
    }
}
