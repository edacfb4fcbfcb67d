/*
 * Turns a filter string into a request to create a PSN games custom list, passing an empty string
 * as the first argument and the filter as the last one.
 */
package com.fenlerel.playstation_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

internal class PsnCustomGamesListCreateCustomList(
    private val onCreateCustomList: (CustomListEditData) -> Unit,
) : (String) -> Unit {
    override fun invoke(filter: String) {
        onCreateCustomList(
            CustomListEditData("", CustomListType.PSN, PSNListType.GAMES.value, filter)
        )
    }
}
