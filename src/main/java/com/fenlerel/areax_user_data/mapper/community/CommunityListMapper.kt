/*
 * Turns a community list response into a CustomList wrapped with its owner's public profile
 * fields, or null when the list cannot be identified.
 */
package com.fenlerel.areax_user_data.mapper.community

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.list.CommunityList
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.CustomListLayoutType
import com.fenlerel.areax_user_domain.model.list.CustomListOrderType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig
import com.fenlerel.core_domain.domain.extensions.csvToStrings
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.areax.game.community.RspCommunityList

/**
 * Converts a network response into a [CommunityList] model.
 */
fun RspCommunityList.toCommunityList() : CommunityList? {
    // listId, userId and name are required, and every other field gets a fallback. gameIdsString
    // is split by csvToStrings, and a null string gives an empty list. isPublic falls back through
    // orTrue, while ranked falls back through orFalse. displayConfig is not read from the
    // response; ListDisplayConfig.default builds it from the list and user ids with false as its
    // third argument. The orEmpty calls there leave the ids unchanged, since a null id has already
    // returned.
    return CommunityList(
        list = CustomList(
            id = listId ?: return null,
            userId = userId ?: return null,
            name = name ?: return null,
            gameIds = gameIdsString?.csvToStrings().orEmpty(),
            iconType = CustomListIconType.icon(iconType),
            isPublic = isPublic.orTrue(),
            layoutType = CustomListLayoutType.type(layoutType),
            displayType = ListDisplayType.type(displayType),
            orderType = CustomListOrderType.type(orderType),
            ranked = ranked.orFalse(),
            description = description.orEmpty(),
            likeCounter = likeCounter.orZero(),
            displayConfig = ListDisplayConfig.default(
                listId = listId.orEmpty(),
                userId = userId.orEmpty(),
                false
            )
        ),
        userId = userId.orEmpty(),
        username = username.orEmpty(),
        avatarId = avatarId,
        premiumTier = PremiumTier.tier(premiumTier)
    )
}
