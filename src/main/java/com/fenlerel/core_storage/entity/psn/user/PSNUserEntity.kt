/*
 * Read model that Room builds by loading a user row, then attaching the summary row and the avatar
 * rows whose userId equals that row's id.
 */
package com.fenlerel.core_storage.entity.psn.user

import androidx.room.Embedded
import androidx.room.Relation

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
