package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * List type is always GAMES; the filter string is stored unchanged as filter, even when blank.
 */
internal fun xbnGameAchievementsCreateCustomList(
    onCreateCustomList: (CustomListEditData) -> Unit
): (String) -> Unit = { filter ->
    onCreateCustomList.invoke(
        CustomListEditData(
            customListType = CustomListType.XBN,
            subType = XBNListType.GAMES.value,
            filter = filter
        )
    )
}
