/*
 * Room table of per-user trophy counts, level and tier, read into PSNUserEntity.summary.
 */
package com.fenlerel.core_storage.entity.psn.user

import androidx.room.Entity

/**
 * userId alone is the primary key, so each user has at most one summary row.
 */
@Entity(tableName = PSNUserTrophySummaryEntity.TABLE_NAME, primaryKeys = ["userId"])
data class PSNUserTrophySummaryEntity(
    val userId: String,
    val level: Int,
    val progress: Int,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int,
    val tier: Int,
){
    companion object {
        const val TABLE_NAME = "psnusertrophysum"
    }
}
