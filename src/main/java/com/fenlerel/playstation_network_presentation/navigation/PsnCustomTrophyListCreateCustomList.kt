/*
 * Wraps a filter string into a PSN trophies custom-list request. The subtype is TROPHIES whatever
 * the filter holds, and the filter is passed by name rather than by position.
 */
package com.fenlerel.playstation_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

internal class PsnCustomTrophyListCreateCustomList(
    private val onCreateCustomList: (CustomListEditData) -> Unit,
) : (String) -> Unit {
    override fun invoke(filter: String) {
        onCreateCustomList(
            CustomListEditData(customListType = CustomListType.PSN, subType = PSNListType.TROPHIES.value, filter = filter)
        )
    }
}
