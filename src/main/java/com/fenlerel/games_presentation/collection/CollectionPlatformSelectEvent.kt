/*
 * Events from platform selection: choosing a platform, or setting a date for one platform.
 */
package com.fenlerel.games_presentation.collection

import com.fenlerel.game_domain.model.game.Platform

import java.util.Date

sealed class CollectionPlatformSelectEvent {
    data class OnPlatformSelected(val platform: Platform) : CollectionPlatformSelectEvent()
    data class OnDateSelected(val platform: Platform, val date: Date) : CollectionPlatformSelectEvent()
}
