/*
 * Wraps a create-custom-list callback as a String-to-Unit function. Each call sends
 * CustomListEditData for an XBN games list, using the argument as filter.
 */
package com.fenlerel.xbox_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType

internal class XbnGamesFilterAltLambda(
    private val onCreateCustomList: (CustomListEditData) -> Unit
) : Function1<String, Unit> {
    /**
     * The output is the same as XbnGamesFilterLambda's, and only filter changes between calls.
     */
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
