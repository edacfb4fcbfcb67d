/*
 * Lists the outside trophy-guide sources a game or single trophy can be looked up on. Each
 * constant maps to a display name, a Google or YouTube search URL, an icon from either core_ui or
 * this module's resources, and a label marking it a guide or forum source. Every property is an
 * exhaustive when, so a new constant will not compile until each one handles it.
 */
package com.fenlerel.playstation_network_presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlerel.core_ui.R
import java.net.URLEncoder

/**
 * value is a fixed numeric code per source, one to six in declaration order.
 */
enum class PSNGuideType (val value: Int) {
    YOUTUBE(1),
    GOOGLE(2),
    PLAYSTATION_TROPHIES(3),
    PSN_PROFILES(4),
    TROPHIES_DE(5),
    PSTHC(6);

    /**
     * Display name, kept as literal text rather than a string resource.
     */
    val title: String
        get() {
            return when (this) {
                YOUTUBE -> "YouTube"
                GOOGLE -> "Google"
                PLAYSTATION_TROPHIES -> "PlayStationTrophies.org"
                PSN_PROFILES -> "PSNProfiles.com"
                TROPHIES_DE -> "TROPHIES.DE"
                PSTHC -> "PSTHC.fr"
            }
        }

    fun url(gameName: String): String {
        val gameName = URLEncoder.encode(gameName, "UTF-8")
        val baseUrl = "https://www.google.com/search?q="
        val youtubeUrl = "http://www.youtube.com/results?search_query="
        return when(this) {
            YOUTUBE -> "$youtubeUrl$gameName trophy guide"

            GOOGLE -> "$baseUrl$gameName trophy guide"

            PLAYSTATION_TROPHIES -> "${baseUrl}site:playstationtrophies.org \"$gameName\" inurl:/guide/"

            PSN_PROFILES -> "${baseUrl}site:psnprofiles.com inurl:/guide/ \"$gameName\""

            TROPHIES_DE -> "${baseUrl}site:trophies.de inurl:/forum/ \"$gameName\""

            PSTHC -> "${baseUrl}site:psthc.fr inurl:/unjeu/ \"$gameName\""
        }
    }

    /**
     * Same scheme for one trophy, with each name encoded separately and joined by a space. The
     * site entries drop the inurl: filter and rely on site: plus the word guide.
     */
    fun url(gameName: String, trophyName: String): String {
        val gameName = URLEncoder.encode(gameName, "UTF-8")
        val trophyName = URLEncoder.encode(trophyName, "UTF-8")
        val baseUrl = "https://www.google.com/search?q="
        val youtubeUrl = "http://www.youtube.com/results?search_query="
        return when(this) {
            YOUTUBE -> "$youtubeUrl$gameName $trophyName guide"

            GOOGLE -> "$baseUrl$gameName $trophyName guide"

            PLAYSTATION_TROPHIES -> "${baseUrl}site:playstationtrophies.org $gameName $trophyName guide"

            PSN_PROFILES -> "${baseUrl}site:psnprofiles.com $gameName $trophyName guide"

            TROPHIES_DE -> "${baseUrl}site:trophies.de \"$gameName $trophyName guide"

            PSTHC -> "${baseUrl}site:psthc.fr $gameName $trophyName guide"
        }
    }

    /**
     * YouTube and Google icons come from shared core_ui resources, and the four site icons come
     * from this module's own R.
     */
    @get:DrawableRes
    val icon: Int
        get() {
            return when (this) {
                YOUTUBE -> R.drawable.youtube
                GOOGLE -> R.drawable.google
                PLAYSTATION_TROPHIES -> com.fenlerel.playstation_network_presentation.R.drawable.playstation_trophies
                PSN_PROFILES -> com.fenlerel.playstation_network_presentation.R.drawable.psn_profiles
                TROPHIES_DE -> com.fenlerel.playstation_network_presentation.R.drawable.de_trophies
                PSTHC -> com.fenlerel.playstation_network_presentation.R.drawable.psthc
            }
        }

    /**
     * Only TROPHIES_DE gets the forum label, which matches its inurl:/forum/ search. Every other
     * source uses the guide label.
     */
    @get:StringRes
    val type: Int
        get() {
            return when (this) {
                YOUTUBE,
                GOOGLE,
                PLAYSTATION_TROPHIES,
                PSN_PROFILES,
                PSTHC -> com.fenlerel.playstation_network_presentation.R.string.guide

                TROPHIES_DE -> com.fenlerel.playstation_network_presentation.R.string.forum
            }
        }
}
