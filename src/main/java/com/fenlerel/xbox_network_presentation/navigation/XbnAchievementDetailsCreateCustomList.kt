package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * Always builds an ACHIEVEMENTS list; the filter is passed through unchanged as CustomListEditData.filter.
 */
internal fun xbnAchievementDetailsCreateCustomList(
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
