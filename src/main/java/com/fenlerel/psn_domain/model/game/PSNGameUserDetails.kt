package com.fenlerel.psn_domain.model.game

import com.fenlerel.core_domain.domain.extensions.toTimeInSeconds
import com.fenlerel.core_domain.domain.model.TimeComponent
import com.fenlerel.game_domain.model.game.Platform
import java.util.Date

data class PSNGameUserDetails(
    var gameId: String,
    val titleId: String,
    val name: String,
    val localizedName: String,
    val imageUrl: String,
    val localizedImageUrl: String,
    val firstPlayedAt: Date?,
    val lastPlayedAt: Date?,
    val playCount: Int,
    val playDuration: String,
    val platform: Platform
) {
    /**
     * Computed once when the object is built, so it stays tied to the constructor's playDuration.
     */
    val durationInSeconds = playDuration.toTimeInSeconds()

    // Turns a duration such as "PT1H30M" into "1h 30m": drops the "PT" prefix and
    // puts a space after each time component that is followed by more text.
    fun sanitizedDuration(): String? {
        // An empty duration yields null rather than an empty string.
        if (playDuration.isEmpty()) return null
        var duration = playDuration
        if (duration.lowercase().startsWith("pt")) {
            duration = duration.substring(2)
        }
        TimeComponent.values().forEach { component ->
            if (duration.contains(component.value, ignoreCase = true)) {
                val index = duration.indexOf(component.value, ignoreCase = true)
                // A component letter at the very end gets no trailing space, so "1H30M" becomes
                // "1H 30M", not "1H 30M ".
                if ((index < duration.length - 1)) {
                    duration = duration.substring(0, index + 1) + " " + duration.substring(index + 1, duration.length)
                }
            }
        }
        return duration.lowercase()
    }
}
