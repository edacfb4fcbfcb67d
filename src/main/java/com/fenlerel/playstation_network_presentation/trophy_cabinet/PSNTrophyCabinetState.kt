/*
 * Holds the trophy cabinet screen state: whether the user is logged in, plus an optional subtitle
 * and list actions that default to null and empty.
 */
package com.fenlerel.playstation_network_presentation.trophy_cabinet

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.ListActionType

data class PSNTrophyCabinetState(
    val isLoggedIn: Boolean,
    val subtitle : UIText? = null,
    val actions : List<ListActionType> = emptyList()
)
