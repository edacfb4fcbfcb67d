/*
 * Adapts a callback that takes CustomListEditData into a no-argument function, so each call asks
 * the callback to create a PSN-type custom list.
 */
package com.fenlerel.playstation_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType

class CreatePsnCustomListAction(
    private val onCreateCustomList: (CustomListEditData) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCreateCustomList(
            CustomListEditData(
                customListType = CustomListType.PSN,
            )
        )
    }
}
