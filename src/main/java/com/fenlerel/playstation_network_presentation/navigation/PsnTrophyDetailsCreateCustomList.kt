/*
 * Takes no arguments and requests a new PSN trophies custom list, setting only the type and the
 * subtype and leaving the filter and other fields at their defaults.
 */
package com.fenlerel.playstation_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

internal class PsnTrophyDetailsCreateCustomList(
    private val onCreateCustomList: (CustomListEditData) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCreateCustomList(
            CustomListEditData(customListType = CustomListType.PSN, subType = PSNListType.TROPHIES.value)
        )
    }
}
