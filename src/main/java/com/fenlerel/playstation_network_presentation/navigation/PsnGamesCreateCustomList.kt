package com.fenlerel.playstation_network_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListEditData
import com.fenlerel.areax_user_domain.model.list.CustomListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType

internal class PsnGamesCreateCustomList(
    private val onCreateCustomList: (CustomListEditData) -> Unit,
) : (String) -> Unit {
    /**
     * A blank filter, meaning empty or whitespace only, selects FRIENDS, so "" or "  " gives
     * FRIENDS and "abc" gives GAMES. The list type is always PSN.
     */
    override fun invoke(filter: String) {
        onCreateCustomList(
            CustomListEditData(
                customListType = CustomListType.PSN,
                subType = if (filter.isBlank()) PSNListType.FRIENDS.value else PSNListType.GAMES.value,
                filter = filter
            )
        )
    }
}
