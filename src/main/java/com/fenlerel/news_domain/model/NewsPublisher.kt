/*
 * Identifies news sources by integer code and gives each a display name and, where one exists, a
 * logo drawable from this module's resources. Codes convert back to entries through publisher(),
 * which falls back to NONE. SUPPORTED_PUBLISHERS lists a subset of the entries.
 */
package com.fenlerel.news_domain.model

import com.fenlerel.news_domain.R

enum class NewsPublisher(val value: Int) {

    NONE(0),
    IGN(1),
    EUROGAMER(2),
    GAMEINFORMER(3),
    VG247(4),
    GAMESPOT(5),
    PUSH_SQUARE(6),
    XBOX_WIRE(7),
    NINTENDO_LIFE(8),
    RPS(9),
    KOTAKU(10),
    N4G(11),
    POLYGON(12),
    GAMING_BOLT(13),
    GAME_RANT(14),
    VIDEO_GAMER(15),
    VIDEO_GAME_CHRONICLES(16);

    /**
     * NONE yields an empty string. Because the when is exhaustive, adding an entry will not
     * compile until it also gets a name here.
     */
    val title: String
        get() {
            return when (this) {
                NONE -> ""
                IGN -> "IGN"
                EUROGAMER -> "Eurogamer"
                GAMEINFORMER -> "Game Informer"
                VG247 -> "VG247"
                GAMESPOT -> "Gamespot"
                PUSH_SQUARE -> "Push Square"
                XBOX_WIRE -> "Xbox Wire"
                NINTENDO_LIFE -> "Nintendo Life"
                RPS -> "Rock Paper Shotgun"
                KOTAKU -> "Kotaku"
                N4G -> "N4G"
                POLYGON -> "Polygon"
                GAMING_BOLT -> "Gaming Bolt"
                GAME_RANT -> "Game Rant"
                VIDEO_GAMER -> "Video Gamer"
                VIDEO_GAME_CHRONICLES -> "VGC"
            }
        }

    /**
     * Drawable resource id of the source's logo. It is null for NONE, N4G, GAMING_BOLT and
     * VIDEO_GAMER, so callers must handle a missing icon. This when is also exhaustive.
     */
    val icon: Int?
        get() {
            return when (this) {
                NONE -> null
                IGN -> R.drawable.ign_dark
                EUROGAMER -> R.drawable.eurogamer
                GAMEINFORMER -> R.drawable.game_informer_dark
                VG247 -> R.drawable.vg247
                GAMESPOT -> R.drawable.game_spot
                PUSH_SQUARE -> R.drawable.push_square
                XBOX_WIRE -> R.drawable.xbox_wire
                NINTENDO_LIFE -> R.drawable.nintendo_life
                RPS -> R.drawable.rock_paper_shotgun
                KOTAKU -> R.drawable.kotaku
                N4G -> null
                POLYGON -> R.drawable.polygon_dark
                GAMING_BOLT -> null
                GAME_RANT -> R.drawable.game_rant_dark
                VIDEO_GAME_CHRONICLES -> R.drawable.vgc
                VIDEO_GAMER -> null
            }
        }

    companion object {

        /**
         * Holds 13 of the 17 entries. It leaves out NONE, N4G, GAMING_BOLT and VIDEO_GAMER, which
         * are exactly the entries whose icon is null.
         */
        val SUPPORTED_PUBLISHERS = listOf(
            NewsPublisher.IGN,
            NewsPublisher.EUROGAMER,
            NewsPublisher.GAMEINFORMER,
            NewsPublisher.VG247,
            NewsPublisher.GAMESPOT,
            NewsPublisher.PUSH_SQUARE,
            NewsPublisher.XBOX_WIRE,
            NewsPublisher.NINTENDO_LIFE,
            NewsPublisher.RPS,
            NewsPublisher.KOTAKU,
            NewsPublisher.POLYGON,
            NewsPublisher.GAME_RANT,
            NewsPublisher.VIDEO_GAME_CHRONICLES,
        )

        /**
         * Does a linear search over entries by code. For example, 9 gives RPS, while null, 17 or
         * -1 give NONE.
         */
        fun publisher(value: Int?) = NewsPublisher.entries.firstOrNull { it.value == value } ?: NONE
    }
}
