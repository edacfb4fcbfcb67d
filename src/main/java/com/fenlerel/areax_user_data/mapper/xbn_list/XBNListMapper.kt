/*
 * Turns a network list response into a storage entity and a stored entity into the domain list.
 * Optional display settings are parsed from JSON on the way in. On the way out they fall back to a
 * default layout.
 */
package com.fenlerel.areax_user_data.mapper.xbn_list

import com.fenlerel.areax_user_data.mapper.settings.toEntity
import com.fenlerel.areax_user_data.mapper.settings.toListDisplayConfig
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.user.xbn_list.RspXbnList
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListDataEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListItemEntity

/**
 * Returns null when id, userId, listType or name is missing, and a missing icon is stored as -1.
 */
fun RspXbnList.toEntity(): XBNListEntity? {
    val listEntity = XBNListDataEntity(
        id = id ?: return null,
        userId = userId ?: return null,
        type = listType ?: return null,
        name = name ?: return null,
        description = description.orEmpty(),
        icon = icon ?: -1,
        ranked = ranked.orFalse(),
        displayType = displayType.orZero(),
        filterJsonStr = filterJson
    )

    // The entity is always built with no items, so items in this result come only from other
    // writes.
    val itemEntities = emptyList<XBNListItemEntity>()

    // Only the collapsed layout of the parsed configuration is kept, with an empty parent id. The
    // result is null when configJson is absent or has no collapsed layout.
    val displayConfig = configJson
        ?.let { config ->
            config.toListDisplayConfig(
                listId = id.orEmpty(),
                userId = userId.orEmpty(),
                parentId = ""
            )
        }
        ?.collapsedLayout
        ?.toEntity()

    return XBNListEntity(
        data = listEntity,
        items = itemEntities,
        displayConfig = displayConfig
    )
}

/**
 * When no display configuration is stored, a default one is built for this list and user, with
 * isPlatform set to false.
 */
fun XBNListEntity.toXBNList(): XBNList = XBNList(
    id = data.id,
    userId = data.userId,
    type = XBNListType.type(data.type),
    name = data.name,
    description = data.description,
    icon = CustomListIconType.icon(data.icon),
    ranked = data.ranked,
    displayType = ListDisplayType.type(data.displayType),
    filterJsonStr = data.filterJsonStr,
    items = items.map(XBNListItemEntity::toListItem),
    displayConfig = displayConfig?.toListDisplayConfig()
        ?: ListDisplayConfig.default(listId = data.id, userId = data.userId, isPlatform = false)
)
