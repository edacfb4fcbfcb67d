/*
 * Takes no arguments and asks onCreateCustomList for a PSN games list, setting only the type and
 * the subtype, so every other CustomListEditData field keeps its constructor default.
 */
package com.fenlerel.playstation_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

internal class PsnCustomListAction3_1_2_1(
    private val onCreateCustomList: (CustomListEditData) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCreateCustomList(
            CustomListEditData(customListType = CustomListType.PSN, subType = PSNListType.GAMES.value)
        )
    }
}
