/*
 * Enumerates the trophy pages, each mapped to a string resource for its title.
 */
package com.fenlerel.playstation_network_presentation.trophy

import com.fenlerel.playstation_network_presentation.R

enum class PSNTrophiesPageType {
    TROPHIES,
    STATS,
    LINKS;

    val title: Int
        get() = when(this) {
            TROPHIES -> R.string.trophies
            STATS -> R.string.stats
            LINKS -> R.string.links
        }
}
