/*
 * Holds one user's named list of items of a single type, together with its icon, ranking flag and
 * display settings.
 */
package com.fenlerel.areax_user_domain.model.psn_list

import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig

data class PSNList(
    val id: String,
    val userId: String,
    val type: PSNListType,
    val name: String,
    val description: String,
    val icon: CustomListIconType,
    val ranked: Boolean,
    val displayType: ListDisplayType,
    val items: List<PSNListItem>,
    /** When non-null and non-blank, this list is a saved filter list. */
    val filterJsonStr: String?,
    val displayConfig: ListDisplayConfig,
) {
    /**
     * Builds an empty, unranked games list with no filter, so isSavedFilterList is false.
     */
    constructor(): this("", "", PSNListType.GAMES, "", "", CustomListIconType.psnCommon, false, ListDisplayType.LIST, listOf(), null, ListDisplayConfig())

    /**
     * A filter string of only whitespace counts as no filter.
     */
    val isSavedFilterList: Boolean
        get() = !filterJsonStr.isNullOrBlank()
}
