/*
 * Settings for drawing a shared trophy image: the layout, which elements to show, the tint and the
 * background.
 */
package com.fenlerel.psn_domain.model.share

data class PSNShareTrophyConfig(
    var layout: PSNShareTrophyLayout,
    val displayIcon: Boolean,
    val displayWings: Boolean,
    val displayPlatinumNumber: Boolean,
    val displayEarnedDate: Boolean,
    val displayRarity: Boolean,
    val displaySessions: Boolean,
    val tint: PSNShareTrophyTint,
    val background: PSNShareTrophyBackgroundType
) {
    companion object {
        /**
         * Starting choice: vertical artwork layout, with the icon, earned date, rarity and
         * sessions shown, wings and platinum number hidden, and a black background.
         */
        val default = PSNShareTrophyConfig(
            layout = PSNShareTrophyLayout.ARTWORK_VERTICAL,
            displayIcon = true,
            displayWings = false,
            displayPlatinumNumber = false,
            displayEarnedDate = true,
            displayRarity = true,
            displaySessions = true,
            tint = PSNShareTrophyTint.PLAYSTATION,
            background = PSNShareTrophyBackgroundType.BLACK
        )
    }
}
