/*
 * Room table with one row per user, keyed by id, which the avatar and trophy summary rows match
 * through their userId column.
 */
package com.fenlerel.core_storage.entity.psn.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PSNUserDataEntity.TABLE_NAME)
data class PSNUserDataEntity(
    @PrimaryKey
    var id: String,
    val onlineId: String,
    val aboutMe: String,
    val friendCount: Int,
    var accountUUID: String?, //Use this as the FK to the PSNAccountEntity
    val isPlus: Boolean
){
    companion object {
        const val TABLE_NAME = "psnuserdata"
    }
}
