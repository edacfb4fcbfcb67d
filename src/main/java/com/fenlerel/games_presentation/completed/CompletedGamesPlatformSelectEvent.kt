/*
 * Events the completed-games platform screen sends to its view model: a platform was selected, or
 * a date was chosen for a platform.
 */
package com.fenlerel.games_presentation.completed

import com.fenlerel.game_domain.model.game.Platform
import java.util.Date

sealed class CompletedGamesPlatformSelectEvent {
    data class OnPlatformSelected(val platform: Platform): CompletedGamesPlatformSelectEvent()
    data class OnDateSelected(val platform: Platform, val date: Date): CompletedGamesPlatformSelectEvent()
}
