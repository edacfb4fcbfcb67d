/*
 * Holds the add-items screen state: loading flag, title, trophy mode, error alert and a counter
 * bumped to force refreshes.
 */
package com.fenlerel.playstation_network_presentation.custom.add

import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText

data class PSNAddCustomListItemsState(
    val isLoading: Boolean = true,
    val title: UIText,
    val isTrophies: Boolean,
    val errorAlert: UIAlert? = null,
    val updateCounter: Int = 0
)
