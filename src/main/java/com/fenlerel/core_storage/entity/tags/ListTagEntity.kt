/*
 * Room relation result that pairs one tag row with every link row whose tagId equals that tag's
 * id.
 */
package com.fenlerel.core_storage.entity.tags

import androidx.room.Embedded
import androidx.room.Relation

data class ListTagEntity(
    @Embedded var data: ListTagDataEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "tagId"
    )
    val links: List<ListTagLinkEntity>
)
