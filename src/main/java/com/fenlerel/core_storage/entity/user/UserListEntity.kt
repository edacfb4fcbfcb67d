/*
 * Pairs a list row with its display config, matched by listId, or null when none exists.
 */
package com.fenlerel.core_storage.entity.user

import androidx.room.Relation

import androidx.room.Embedded

data class UserListEntity(
    @Embedded
    val data: ListDataEntity,
    @Relation(parentColumn = "id", entityColumn = "listId")
    val config: ListDisplayConfigEntity?
)
