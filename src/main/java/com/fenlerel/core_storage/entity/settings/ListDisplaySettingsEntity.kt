/*
 * Room relation wrapper that loads one list display settings row together with both kinds of child
 * config whose parentId equals that row's id.
 */
package com.fenlerel.core_storage.entity.settings

import androidx.room.Embedded
import androidx.room.Relation
import com.fenlerel.core_storage.entity.user.ListDisplayConfigEntity

data class ListDisplaySettingsEntity(
    @Embedded
    val data: ListDisplaySettingsDataEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val layouts: List<ListDisplayConfigEntity>,

    @Relation(
        parentColumn = "id",
        entityColumn = "parentId"
    )
    val platinumsListLayoutConfigs: List<PSNPlatinumsListConfigEntity>,
)
