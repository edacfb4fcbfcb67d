package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * Builds edit data for an XBN achievements list. The string only sets defaultName; listType and
 * typeValue are always fixed.
 */
private class XbnAchievementsFilterLambda(
    private val onCreateCustomList: (CustomListEditData) -> Unit
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onCreateCustomList(
            CustomListEditData(
                listType = CustomListType.XBN,
                typeValue = XBNListType.ACHIEVEMENTS.value,
                defaultName = p1
            )
        )
    }

}
