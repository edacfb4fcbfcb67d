/*
 * Holds one user's list of a single XBNListType, with display settings and an optional saved
 * filter.
 */
package com.fenlerel.areax_user_domain.model.xbn_list

import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.areax_user_domain.model.list.ListDisplayType
import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig

data class XBNList(
    val id: String,
    val userId: String,
    val type: XBNListType,
    val name: String,
    val description: String,
    val icon: CustomListIconType,
    val ranked: Boolean,
    val displayType: ListDisplayType,
    val items: List<XBNListItem>,
    val filterJsonStr: String?,
    val displayConfig: ListDisplayConfig,
) {
    /**
     * The no-argument constructor fills each field with a default: GAMES type, LIST display, no
     * items, and a null filter.
     */
    constructor(): this(
        "",
        "",
        XBNListType.GAMES, "",
        "",
        CustomListIconType.psnCommon, false,
        ListDisplayType.LIST,
        listOf(),
        null,
        ListDisplayConfig(),
    )

    /**
     * A null, empty or whitespace-only filter gives false, so only real filter text makes this a
     * saved filter list.
     */
    val isSavedFilterList: Boolean get() = !filterJsonStr.isNullOrBlank()
}
