package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * Builds edit data for an XBN achievements list. The string only sets filter; listType and
 * subType are always fixed.
 */
internal class XbnAchievementsFilterLambda(
    private val onCreateCustomList: (CustomListEditData) -> Unit
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onCreateCustomList(
            CustomListEditData(
                customListType = CustomListType.XBN,
                subType = XBNListType.ACHIEVEMENTS.value,
                filter = p1
            )
        )
    }

}
