package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * A whitespace-only filter also counts as blank, but CustomListEditData.filter keeps the raw filter, e.g. "  " gives
 * FRIENDS with CustomListEditData.filter "  ".
 */
internal fun xbnGamesCreateCustomList(
    onCreateCustomList: (CustomListEditData) -> Unit
): (String) -> Unit = { filter ->
    // A blank filter means a friends list, otherwise a games list
    val xbnType =
        if (filter.isBlank()) XBNListType.FRIENDS
        else XBNListType.GAMES

    onCreateCustomList.invoke(
        CustomListEditData(
            customListType = CustomListType.XBN,
            subType = xbnType.value,
            filter = filter
        )
    )
}
