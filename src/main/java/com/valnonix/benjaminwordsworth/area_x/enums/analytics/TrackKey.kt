/*
 * Names the property keys attached to tracked events, each constant carrying its text in value.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.analytics

enum class TrackKey(val value: String) {
    PLATFORM("Platform"),
    /**
     * Use value, not name: GAME_NAME gives "Game" and FRANCHISE_NAME gives "Franchise".
     */
    GAME_NAME("Game"),
    GAME_ID("Game Id"),
    RATING_TYPE("Rating Type"),
    LIST_TYPE("List Type"),
    USER_OWNED("User Owned"),
    EVENT("Event"),
    AVATAR_TYPE("Avatar Type"),
    SELECTION("Selection"),
    NEWS_PROMPT_TYPE("Prompt"),
    TYPE("Type"),
    FRANCHISE_ID("Franchise Id"),
    FRANCHISE_NAME("Franchise")
}
