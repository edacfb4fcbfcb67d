/*
 * Lists outside sources for achievement help, each with a display title, an icon and a search URL
 * built from a game name alone or with an achievement name.
 */
package com.fenlerel.xbox_network_presentation.model

import android.net.Uri
import androidx.annotation.DrawableRes
import com.fenlerel.core_ui.R

/**
 * value fixes each entry's number, 1 to 4, independent of ordinal.
 */
enum class XBNGuideType(val value: Int) {
    YOUTUBE(1),
    GOOGLE(2),
    TRUE_ACHIEVEMENTS(3),
    XBOX_ACHIEVEMENTS(4);

    val title: String
        get() = when(this) {
            YOUTUBE -> "YouTube"
            GOOGLE -> "Google"
            TRUE_ACHIEVEMENTS -> "True Achievements"
            XBOX_ACHIEVEMENTS -> "Xbox Achievements"
        }

    /**
     * Putting DrawableRes on the getter lets lint check that callers treat the result as a
     * drawable id.
     */
    @get:DrawableRes
    val icon: Int
        get() = when(this) {
            YOUTUBE -> R.drawable.youtube
            GOOGLE -> R.drawable.google
            // The last two icons come from this module's resources, the first two from core_ui.
            TRUE_ACHIEVEMENTS -> com.fenlerel.xbox_network_presentation.R.drawable.true_achievements
            XBOX_ACHIEVEMENTS -> com.fenlerel.xbox_network_presentation.R.drawable.xbox_achievements
        }

    fun url(gameName: String): String {
        return when(this) {
            // Only gameName is percent-encoded, so "Halo 3" gives search_query=Halo%203
            // achievement guide, with the trailing words appended as written.
            YOUTUBE -> "http://www.youtube.com/results?search_query=${Uri.encode(gameName)} achievement guide"
            GOOGLE -> "https://www.google.com/search?q=${Uri.encode(gameName)} achievement guide"
            TRUE_ACHIEVEMENTS -> "https://www.google.com/search?q=site:trueachievements.com inurl:/achievements/ \"${Uri.encode(gameName)}\""
            XBOX_ACHIEVEMENTS -> "https://www.google.com/search?q=site:xboxachievements.com (\"${Uri.encode(gameName)}\") (inurl:/guide/ OR inurl:/achievements/)"
        }
    }

    /**
     * YouTube and Google ignore achievementName and return the same URL as url(gameName); the two
     * site searches add it as a second quoted phrase.
     */
    fun url(gameName: String, achievementName: String): String {
        return when(this) {
            YOUTUBE -> "http://www.youtube.com/results?search_query=${Uri.encode(gameName)} achievement guide"
            GOOGLE -> "https://www.google.com/search?q=${Uri.encode(gameName)} achievement guide"
            TRUE_ACHIEVEMENTS -> "https://www.google.com/search?q=site:trueachievements.com \"${Uri.encode(gameName)}\" \"${Uri.encode(achievementName)}\""
            XBOX_ACHIEVEMENTS -> "https://www.google.com/search?q=site:xboxachievements.com inurl:/achievement/ \"${Uri.encode(gameName)}\" \"${Uri.encode(achievementName)}\""
        }
    }
}
