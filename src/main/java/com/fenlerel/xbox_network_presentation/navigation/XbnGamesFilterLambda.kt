package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

/**
 * Like the achievements variant, but typeValue is always GAMES. The string argument only fills
 * filter.
 */
internal class XbnGamesFilterLambda(
    private val onCreateCustomList: (CustomListEditData) -> Unit
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        onCreateCustomList(
            CustomListEditData(
                customListType = CustomListType.XBN,
                subType = XBNListType.GAMES.value,
                filter = p1
            )
        )
    }

}
