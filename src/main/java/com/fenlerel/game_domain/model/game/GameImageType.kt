/*
 * Game image kinds; key gives each kind's string identifier, so LOGO yields title_logo_med.
 */
package com.fenlerel.game_domain.model.game

enum class GameImageType {
    COVER,
    MAIN_ARTWORK,
    LOGO,
    COVER_ARTWORK;

    val key: String get() {
        return when (this) {
            COVER -> "gameCover"
            MAIN_ARTWORK -> "artwork_huge"
            LOGO -> "title_logo_med"
            COVER_ARTWORK -> "cover_art_med"
        }
    }
}
