/*
 * Holds one list's display settings as a serializable value, covering background, icon, title and
 * game cover choices keyed by list and user IDs. The no-argument constructor and default both fill
 * in empty strings and standard layouts. default differs by taking the IDs and hiding the title
 * for platform lists.
 */
package com.fenlerel.areax_user_domain.model.settings

import kotlinx.serialization.Serializable

@Serializable
data class ListDisplayConfig(
    val listId: String,
    val userId: String,
    val parentId: String,
    val backgroundImageId: String,
    val backgroundLayout: ListBackgroundLayoutType,
    val iconImageId: String,
    val iconLayoutType: ListIconLayoutType,
    val iconSize: ListIconSize,
    val titleColor: String,
    val titleFocus: Boolean,
    val titleLayout: ListTitleLayout,
    val gameCoverSize: ListGameCoverSize
) {
    /**
     * Empty strings stand for unset IDs and colour. Background TOP matches the fallback of
     * ListBackgroundLayoutType.type.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        ListBackgroundLayoutType.TOP,
        "",
        ListIconLayoutType.STANDARD,
        ListIconSize.STANDARD,
        "",
        false,
        ListTitleLayout.STANDARD,
        ListGameCoverSize.LARGE
    )

    companion object {
        // Only titleLayout depends on isPlatform: true gives HIDDEN, false gives STANDARD.
        fun default(listId: String, userId: String, isPlatform: Boolean): ListDisplayConfig {
            return ListDisplayConfig(
                listId = listId,
                userId = userId,
                parentId = "",
                backgroundImageId = "",
                backgroundLayout = ListBackgroundLayoutType.TOP,
                iconImageId = "",
                iconLayoutType = ListIconLayoutType.STANDARD,
                iconSize = ListIconSize.STANDARD,
                titleColor = "",
                titleFocus = false,
                titleLayout = if (isPlatform) ListTitleLayout.HIDDEN else ListTitleLayout.STANDARD,
                gameCoverSize = ListGameCoverSize.LARGE
            )
        }
    }
}
