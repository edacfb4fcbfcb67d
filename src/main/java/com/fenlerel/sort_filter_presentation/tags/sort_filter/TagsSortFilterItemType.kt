/*
 * Enumerates four item kinds: games, trophies, achievements and friends.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter

enum class TagsSortFilterItemType {
    GAMES,
    TROPHIES,
    ACHIEVEMENTS,
    FRIENDS
}
