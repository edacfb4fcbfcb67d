package com.fenlerel.core_storage.entity.psn.user

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Relation

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = PSNUserDataEntity::class,
            parentColumns = ["accountUUID"],
            childColumns = ["id"],
            onDelete = ForeignKey.CASCADE, // Child rows are deleted when the parent row is deleted
            onUpdate = ForeignKey.CASCADE //If the parent uuid is updated, so too is the child
        )
    ]
)
/**
 * Room fills summary and avatars by matching data.id to each child's userId. The summary stays
 * null when no row matches, and avatars is an empty list when none do.
 */
data class PSNUserEntity(
    @Embedded
    val data: PSNUserDataEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "userId"
    )
    var summary: PSNUserTrophySummaryEntity?,

    @Relation(
        parentColumn = "id",
        entityColumn = "userId"
    )
    val avatars: List<PSNUserAvatarEntity>
)
