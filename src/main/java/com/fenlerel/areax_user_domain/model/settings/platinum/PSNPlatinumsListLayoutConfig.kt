/*
 * Describes how platinum entries are laid out: the layout type, which parts are shown, the column
 * count and the paddings, linked to a parent through parentId.
 */
package com.fenlerel.areax_user_domain.model.settings.platinum

data class PSNPlatinumsListLayoutConfig(
    val parentId: String,
    val type: PSNPlatinumsListLayoutType,
    val showPlatinum: Boolean,
    val showLogo: Boolean,
    val showIcon: Boolean,
    val showEarnedDate: Boolean,
    val showRarity: Boolean,
    val showBackground: Boolean,
    val showName: Boolean,
    val numberOfColumns: Int,
    val staggeredPadding: Float,
    val horizontalPadding: Float,
    val verticalPadding: Float,
) {
    /**
     * True only for exactly one column; the default of 3 columns gives false, so the entries show
     * as a grid.
     */
    val displayAsList: Boolean
        get() = (numberOfColumns == 1)

    /**
     * Defaults to the ICON layout with an empty parentId, and hides earned date, rarity and name.
     */
    constructor() : this(
        parentId = "",
        type = PSNPlatinumsListLayoutType.ICON,
        showPlatinum = true,
        showLogo = true,
        showIcon = true,
        showEarnedDate = false,
        showRarity = false,
        showBackground = true,
        showName = false,
        numberOfColumns = 3,
        staggeredPadding = 50.0f,
        horizontalPadding = 2.0f,
        verticalPadding = 2.0f,
    )
}
