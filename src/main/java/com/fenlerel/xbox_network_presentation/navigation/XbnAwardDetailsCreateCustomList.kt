package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * List type is always EMERALDS; the filter string is passed through unchanged as CustomListEditData.filter.
 */
internal fun xbnAwardDetailsCreateCustomList(
    onCreateCustomList: (CustomListEditData) -> Unit
): (String) -> Unit = { filter ->
    onCreateCustomList.invoke(
        CustomListEditData(
            customListType = CustomListType.XBN,
            subType = XBNListType.EMERALDS.value,
            filter = filter
        )
    )
}
