/*
 * Converts the platinum list layout config between its network response, domain and storage entity
 * forms. Only the response path fills in defaults, because only response fields may be null, while
 * the entity and domain forms carry every value. The layout type travels as an integer and is read
 * back through PSNPlatinumsListLayoutType.type. The entity form also records orientation, so
 * settings can be kept separately for landscape and portrait.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutConfig
import com.fenlerel.areax_user_domain.model.settings.platinum.PSNPlatinumsListLayoutType
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.core_networking.dto.response.areax.settings.RspPlatinumsListDisplayConfig
import com.fenlerel.core_storage.entity.settings.PSNPlatinumsListConfigEntity

/**
 * Missing numbers fall back to 3 columns, 50 staggered padding and 4 for horizontal and vertical
 * padding, so a response with numberOfColumns null gives a three-column grid. The response holds
 * no parentId, so the caller must supply it.
 */
fun RspPlatinumsListDisplayConfig.toConfig(parentId: String): PSNPlatinumsListLayoutConfig {
    return PSNPlatinumsListLayoutConfig(
        parentId = parentId,
        type = PSNPlatinumsListLayoutType.type(layoutTypeInt),
        showPlatinum = showPlatinum.orTrue(),
        showLogo = showLogo.orTrue(),
        showIcon = showIcon.orTrue(),
        showEarnedDate = showEarnedDate.orFalse(),
        showRarity = showRarity.orFalse(),
        showBackground = showBackground.orTrue(),
        showName = showName.orFalse(),

        numberOfColumns = numberOfColumns ?: 3,
        staggeredPadding = staggeredPadding ?: 50F,

        horizontalPadding = horizontalPadding ?: 4F,
        verticalPadding = verticalPadding ?: 4F,

    )
}

/**
 * parentId is not written out, so reading the result back with toConfig needs the same parentId
 * passed in again.
 */
fun PSNPlatinumsListLayoutConfig.toRsp(): RspPlatinumsListDisplayConfig {
    return RspPlatinumsListDisplayConfig(
        layoutTypeInt = type.value,
        showPlatinum = showPlatinum,
        showLogo = showLogo,
        showIcon = showIcon,
        showEarnedDate = showEarnedDate,
        showRarity = showRarity,
        showBackground = showBackground,
        numberOfColumns = numberOfColumns,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        staggeredPadding = staggeredPadding,
        showName = showName,
    )
}

fun PSNPlatinumsListConfigEntity.toConfig()
= PSNPlatinumsListLayoutConfig(
    parentId = parentId,
    type = PSNPlatinumsListLayoutType.type(type),
    showPlatinum = showPlatinum,
    showLogo = showLogo,
    showIcon = showIcon,
    showEarnedDate = showEarnedDate,
    showRarity = showRarity,
    showBackground = showBackground,
    showName = showName,
    numberOfColumns = numberOfColumns,
    staggeredPadding = staggeredPadding,
    horizontalPadding = horizontalPadding,
    verticalPadding = verticalPadding,
)

/**
 * Orientation is saved as 1 for landscape and 0 otherwise, and the entity's toConfig never reads
 * it back.
 */
fun PSNPlatinumsListLayoutConfig.toEntity(isLandscape: Boolean)
= PSNPlatinumsListConfigEntity(
    orientation = if (isLandscape) 1 else 0,
    parentId = parentId,
    type = type.value,
    showPlatinum = showPlatinum,
    showLogo = showLogo,
    showIcon = showIcon,
    showEarnedDate = showEarnedDate,
    showRarity = showRarity,
    showBackground = showBackground,
    showName = showName,
    numberOfColumns = numberOfColumns,
    staggeredPadding = staggeredPadding,
    horizontalPadding = horizontalPadding,
    verticalPadding = verticalPadding,
)
