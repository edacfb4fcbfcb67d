/*
 * Maps user custom lists from the network response to the stored row and to the domain CustomList,
 * and from stored rows back to CustomList. Game ids travel as one comma-separated string, which is
 * split into a list only when a CustomList is built. Of the display config JSON, only the
 * collapsed layout is kept, both when storing and when mapping directly. Every path falls back to
 * ListDisplayConfig.default with isPlatform false when no config is available.
 */
package com.fenlerel.areax_user_data.mapper

import com.fenlerel.areax_user_data.mapper.settings.toEntity
import com.fenlerel.areax_user_data.mapper.settings.toListDisplayConfig
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.user.RspList
import com.fenlerel.core_storage.entity.user.ListDataEntity
import com.fenlerel.core_storage.entity.user.UserListEntity

fun RspList.toEntity(): UserListEntity? {
    // Lists are keyed by id, so a response without one yields null and nothing is stored.
    val id = id ?: return null

    // listType is fixed to CUSTOM here, while displayType and orderType are stored as the raw
    // response values, unconverted.
    return UserListEntity(
        data = ListDataEntity(
            id = id,
            userId = userId.orEmpty(),
            name = name.orEmpty(),
            gameIds = gameIdsString.orEmpty(),
            iconType = iconType.orZero(),
            isPublic = isPublic.orTrue(),
            layout = layout.orZero(),
            listType = UserListType.CUSTOM.value,
            displayType = displayType,
            orderType = orderType,
            ranked = ranked.orFalse(),
            description = description.orEmpty(),
            likeCounter = likeCounter.orZero()
        ),
        config = displayConfigJsonStr?.let {
            // The JSON config is parsed and only its collapsedLayout is stored. If the string is
            // null or parsing yields null, config stays null, and reading the row later falls back
            // to the default config.
            it.toListDisplayConfig(
                listId = id.orEmpty(),
                userId = userId.orEmpty(),
                parentId = ""
            )?.collapsedLayout?.toEntity()
        }
    )
}

/**
 * Game ids are split on commas with blank pieces dropped, so "a,,b," gives [a, b] and an empty
 * string gives an empty list.
 */
fun RspList.toList(): CustomList? {
    // The elvis return on id exits the function before CustomList is built, so a response without
    // an id gives null.
    return CustomList(
        id = id ?: return null,
        userId = userId.orEmpty(),
        name = name.orEmpty(),
        gameIds = gameIdsString.orEmpty().split(",").filter { it.isNotBlank() },
        iconType = CustomListIconType.icon(iconType),
        isPublic = isPublic.orTrue(),
        layoutType = CustomListLayoutType.type(layout),
        displayType = ListDisplayType.type(displayType),
        orderType = CustomListOrderType.type(orderType),
        ranked = ranked.orFalse(),
        description = description.orEmpty(),
        likeCounter = likeCounter.orZero(),
        displayConfig = this.displayConfigJsonStr?.let {
            // Uses the same collapsedLayout that toEntity stores, so a list read straight from the
            // response and one read back from its stored row get the same config.
            it.toListDisplayConfig(
                listId = this.id ?: "",
                userId = this.userId ?: "",
                parentId = ""
            )?.collapsedLayout
        } ?: ListDisplayConfig.default(
            listId = this.id ?: "",
            userId = this.userId ?: "",
            isPlatform = false
        )
    )
}

fun UserListEntity.toList(): CustomList {
    return CustomList(
        id = this.data.id,
        userId = this.data.userId,
        name = this.data.name,
        gameIds = this.data.gameIds.split(",").filter { it.isNotBlank() },
        iconType = CustomListIconType.icon(this.data.iconType),
        isPublic = this.data.isPublic,
        layoutType = CustomListLayoutType.type(this.data.layout),
        displayType = ListDisplayType.type(this.data.displayType),
        orderType = CustomListOrderType.type(this.data.orderType),
        ranked = this.data.ranked,
        description = this.data.description.orEmpty(),
        likeCounter = this.data.likeCounter.orZero(),
        displayConfig = this.config?.let {
            // The stored config entity is converted back, and a row saved without config gets the
            // default layout for this list and user.
            it.toListDisplayConfig()
        } ?: ListDisplayConfig.default(
            listId = this.data.id,
            userId = this.data.userId,
            isPlatform = false
        )
    )
}

/**
 * This entity carries no config, so displayConfig is always the default collapsed layout.
 */
fun ListDataEntity.toList(): CustomList {
    // Copies the row field for field like UserListEntity.toList, including the comma split of
    // gameIds.
    return CustomList(
        id = this.id,
        userId = this.userId,
        name = this.name,
        gameIds = this.gameIds.split(",").filter { it.isNotBlank() },
        iconType = CustomListIconType.icon(this.iconType),
        isPublic = this.isPublic,
        layoutType = CustomListLayoutType.type(this.layout),
        displayType = ListDisplayType.type(this.displayType),
        orderType = CustomListOrderType.type(this.orderType),
        ranked = this.ranked,
        description = this.description.orEmpty(),
        likeCounter = this.likeCounter.orZero(),
        displayConfig = ListDisplayConfig.default(
            listId = this.id,
            userId = this.userId,
            isPlatform = false
        )
    )
}
