/*
 * Builds a list from its row, its items and an optional display config; Room fetches both related
 * sets by matching the list's id to their listId column.
 */
package com.fenlerel.core_storage.entity.user.xbn_list

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.user.ListDisplayConfigEntity

data class XBNListEntity (
    @Embedded
    val data: XBNListDataEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "listId")
    val items: List<XBNListItemEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "listId")
    val displayConfig: ListDisplayConfigEntity?
)
