/*
 * Converts list display settings between the JSON config string, the network DTO, the domain model
 * and the database entity. A JSON string is parsed into the DTO and then split into a domain
 * config for the collapsed layout plus the raw expanded-layout string. The enum-like fields are
 * stored as ints via .value and read back with each type's type or size lookup. Ids are never in
 * the JSON, so callers supply listId, userId and parentId when parsing.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_domain.model.settings.ListBackgroundLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.areax_user_domain.model.settings.ListGameCoverSize
import com.fenlerel.areax_user_domain.model.settings.ListIconLayoutType
import com.fenlerel.areax_user_domain.model.settings.ListIconSize
import com.fenlerel.areax_user_domain.model.settings.ListTitleLayout
import com.fenlerel.core_networking.dto.response.areax.settings.RspListDisplayConfig
import com.fenlerel.core_networking.util.JsonParser
import com.fenlerel.core_storage.entity.user.ListDisplayConfigEntity

/**
 * Never throws: a null receiver is parsed as an empty string, and any parse exception or null
 * result gives null.
 */
fun String?.toListDisplayConfig(listId: String, userId: String, parentId: String): ListDisplayConfigs? {
    return try {
        // The inner catch covers Moshi parse failures. The outer catch also covers exceptions
        // thrown while toConfig runs.
        try {
            this.let { JsonParser.moshi.adapter(RspListDisplayConfig::class.java).fromJson(it ?: "") }
        } catch (e: Exception) { null }?.toConfig(
            listId = listId, userId = userId, parentId = parentId
        )
    } catch (e: Exception) { null }
}

/**
 * listLayout is passed in separately because the domain config holds only the collapsed layout. It
 * becomes listLayoutStr, the value that toConfig returns as expandedLayoutJsonStr.
 */
fun ListDisplayConfig.toRspListDisplayConfig(listLayout: String?): RspListDisplayConfig {
    return RspListDisplayConfig(
        iconLayoutInt = this.iconLayoutType.value,
        iconSizeInt = this.iconSize.value,
        titleLayoutInt = this.titleLayout.value,
        titleColor = this.titleColor,
        titleFocus = this.titleFocus,
        iconImageId = this.iconImageId,
        backgroundImageId = this.backgroundImageId,
        backgroundLayoutInt = this.backgroundLayout.value,
        coverSizeInt = this.gameCoverSize.value,
        listLayoutStr = listLayout,
    )
}

/**
 * Null image ids and title color become ""; titleFocus is copied unchanged. The int codes, null or
 * not, go straight to the type lookups.
 */
fun RspListDisplayConfig.toConfig(listId: String, userId: String, parentId: String): ListDisplayConfigs = ListDisplayConfigs(
    collapsedLayout = ListDisplayConfig(
        listId = listId,
        userId = userId,
        parentId = parentId,
        backgroundImageId = this.backgroundImageId ?: "",
        backgroundLayout = ListBackgroundLayoutType.type(this.backgroundLayoutInt),
        iconImageId = this.iconImageId ?: "",
        iconLayoutType = ListIconLayoutType.type(this.iconLayoutInt),
        iconSize = ListIconSize.type(this.iconSizeInt),
        titleColor = this.titleColor ?: "",
        titleFocus = this.titleFocus,
        titleLayout = ListTitleLayout.type(this.titleLayoutInt),
        gameCoverSize = ListGameCoverSize.size(this.coverSizeInt),
    ),
    expandedLayoutJsonStr = this.listLayoutStr
)

/**
 * Inverse of toEntity below: each stored int is turned back into its type through the matching
 * lookup.
 */
fun ListDisplayConfigEntity.toListDisplayConfig(): ListDisplayConfig {
    return ListDisplayConfig(
        listId = this.listId,
        userId = this.userId,
        parentId = this.parentId,
        backgroundImageId = this.backgroundImageId,
        backgroundLayout = ListBackgroundLayoutType.type(this.backgroundLayout),
        iconImageId = this.iconImageId,
        iconLayoutType = ListIconLayoutType.type(this.iconLayoutType),
        iconSize = ListIconSize.type(this.iconSize),
        titleColor = this.titleColor,
        titleFocus = this.titleFocus,
        titleLayout = ListTitleLayout.type(this.titleLayout),
        gameCoverSize = ListGameCoverSize.size(this.gameCoverSize),
    )
}

fun ListDisplayConfig.toEntity(): ListDisplayConfigEntity {
    return ListDisplayConfigEntity(
        listId = this.listId,
        userId = this.userId,
        parentId = this.parentId,
        backgroundImageId = this.backgroundImageId,
        backgroundLayout = this.backgroundLayout.value,
        iconImageId = this.iconImageId,
        iconLayoutType = this.iconLayoutType.value,
        iconSize = this.iconSize.value,
        titleColor = this.titleColor,
        titleFocus = this.titleFocus,
        titleLayout = this.titleLayout.value,
        gameCoverSize = this.gameCoverSize.value,
    )
}
