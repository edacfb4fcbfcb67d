package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * Only listType.value is stored; the filter goes through unchanged as CustomListEditData.filter, even when empty.
 */
internal fun xbnCustomAwardsListCreateCustomList(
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
