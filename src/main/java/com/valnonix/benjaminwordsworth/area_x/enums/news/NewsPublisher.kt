/*
 * Identifies news sources by integer code and supplies each source's display name and, where one
 * exists, a logo drawable that may vary by dark mode.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.news

import com.valnonix.benjaminwordsworth.area_x.R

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
    VIDEO_GAMER(15);

    companion object {
        /**
         * Scans values in declaration order for a matching code; a null or unknown code yields
         * NONE, so callers always get a publisher.
         */
        fun publisher(value: Int?): NewsPublisher {
            return values().find {
                it.value == value
            } ?: NONE
        }
    }

    /**
     * NONE maps to an empty string, so an unresolved publisher shows no name.
     */
    val title: String
        get() {
            return when(this) {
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
                NONE -> ""
                POLYGON -> "Polygon"
                GAMING_BOLT -> "Gaming Bolt"
                GAME_RANT -> "Game Rant"
                VIDEO_GAMER -> "Video Gamer"
            }
        }

    /**
     * Only GAMEINFORMER and IGN have separate dark artwork; every other publisher returns the same
     * drawable whatever dark is.
     */
    fun iconResourceId(dark: Boolean): Int? {
        return when(this) {
            EUROGAMER -> R.drawable.eurogamer
            GAMEINFORMER -> if (dark) R.drawable.game_informer_dark else R.drawable.game_informer
            GAMESPOT -> R.drawable.game_spot
            IGN -> if (dark) R.drawable.ign_dark else R.drawable.ign
            NINTENDO_LIFE -> R.drawable.nintendo_life
            PUSH_SQUARE -> R.drawable.push_square
            RPS -> R.drawable.rock_paper_shotgun
            KOTAKU -> R.drawable.kotaku
            XBOX_WIRE -> R.drawable.xbox_wire
            VG247 -> R.drawable.vg247
            POLYGON -> R.drawable.polygon_dark
            GAME_RANT -> R.drawable.game_rant_dark
            // These publishers have no logo, so callers must handle null.
            NONE, N4G, GAMING_BOLT, VIDEO_GAMER -> null
        }
    }
}
