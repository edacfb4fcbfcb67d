/*
 * Maps each friend filter to the game service it shows, with AREAX reached through the else
 * branch.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.friends

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType

enum class FriendFilterType {
    AREAX,
    PSN,
    XBN,
    STEAM;

    fun getService(): GameServiceType = when (this) {
        PSN -> GameServiceType.PSN
        XBN -> GameServiceType.XBOXLIVE
        STEAM -> GameServiceType.STEAM
        else -> GameServiceType.AREAX
    }

    /**
     * Only the three external services get a tracking key, and AREAX yields null.
     */
    fun getTrackKey(): String? = when (this) {
        PSN -> "PSN"
        XBN -> "XBN"
        STEAM -> "Steam"
        else -> null
    }
}
