/*
 * Converts a PSN list response into a storage entity, and a stored entity into the domain list
 * with its items and display config. Going to the entity, only the collapsed part of the
 * response's display config JSON is kept. The items list starts empty, so items must be stored by
 * the item mappers. Going to the domain model, a missing stored config is replaced with a default
 * one.
 */
package com.fenlerel.areax_user_data.mapper.psn_list

import com.fenlerel.areax_user_data.mapper.settings.toEntity
import com.fenlerel.areax_user_data.mapper.settings.toListDisplayConfig
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.user.psn_list.RspPsnList
import com.fenlerel.core_storage.entity.user.psn_list.PSNListDataEntity
import com.fenlerel.core_storage.entity.user.psn_list.PSNListEntity

/**
 * Returns null if id, userId, listType or name is missing. A bad or absent configJson only leaves
 * displayConfig null.
 */
fun RspPsnList.toEntity(): PSNListEntity? {
    return PSNListEntity(
        data = PSNListDataEntity(
            id = this.id ?: return null,
            userId = this.userId ?: return null,
            type = this.listType ?: return null,
            name = this.name ?: return null,
            description = this.description ?: "",
            icon = this.icon ?: -1,
            ranked = this.ranked.orFalse(),
            displayType = this.displayType.orZero(),
            filterJsonStr = this.filterJson,
        ),
        items = listOf(),
        displayConfig = this.configJson?.toListDisplayConfig(
            listId = this.id ?: "",
            userId = this.userId ?: "",
            parentId = "",
        )?.collapsedLayout?.toEntity()
    )
}

fun PSNListEntity.toPSNList(): PSNList {
    return PSNList(
        id = this.data.id,
        userId = this.data.userId,
        type = PSNListType.type(this.data.type),
        name = this.data.name,
        description = this.data.description,
        icon = CustomListIconType.icon(this.data.icon),
        ranked = this.data.ranked,
        displayType = ListDisplayType.type(this.data.displayType),
        items = this.items.map { it.toListItem() },
        filterJsonStr = this.data.filterJsonStr,
        displayConfig = this.displayConfig?.toListDisplayConfig()
            ?: ListDisplayConfig.default(this.data.id, this.data.userId, false),
    )
}
