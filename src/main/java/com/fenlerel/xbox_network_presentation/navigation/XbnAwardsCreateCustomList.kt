package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * The caller picks the list type and only its value is stored; the filter becomes CustomListEditData.filter
 * unchanged.
 */
internal fun xbnAwardsCreateCustomList(
    onCreateCustomList: (CustomListEditData) -> Unit
): (String, XBNListType) -> Unit = { filter, listType ->
    onCreateCustomList.invoke(
        CustomListEditData(
            customListType = CustomListType.XBN,
            subType = listType.value,
            filter = filter
        )
    )
}
