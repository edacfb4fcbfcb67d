/*
 * Room query result that loads a list row with its items and display config, each matched by
 * listId to the list's id.
 */
package com.fenlerel.core_storage.entity.user.psn_list

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.user.ListDisplayConfigEntity

data class PSNListEntity(
    @Embedded
    val data: PSNListDataEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "listId",
        entity = PSNListItemEntity::class
    )
    val items: List<PSNListItemEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "listId",
        entity = ListDisplayConfigEntity::class
    )
    val displayConfig: ListDisplayConfigEntity?
)
