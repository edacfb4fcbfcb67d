/*
 * Turns a filter string into a request for a trophies list. customListType is not set here, so it
 * takes whatever default CustomListEditData declares.
 */
package com.fenlerel.playstation_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

internal class PsnTrophyCabinetCreateNewList(
    private val onCreateCustomList: (CustomListEditData) -> Unit,
) : (String) -> Unit {
    override fun invoke(filter: String) {
        onCreateCustomList(
            CustomListEditData(
                subType = PSNListType.TROPHIES.value,
                filter = filter
            )
        )
    }
}
