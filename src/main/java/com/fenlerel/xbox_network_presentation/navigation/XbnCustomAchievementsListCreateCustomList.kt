package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * List type is always ACHIEVEMENTS; the filter string becomes CustomListEditData.filter unchanged, blank or not.
 */
internal fun xbnCustomAchievementsListCreateCustomList(
    onCreateCustomList: (CustomListEditData) -> Unit
): (String) -> Unit = { filter ->
    onCreateCustomList.invoke(
        CustomListEditData(
            customListType = CustomListType.XBN,
            subType = XBNListType.ACHIEVEMENTS.value,
            filter = filter
        )
    )
}
