/*
 * Lists the kinds of game release, with no codes or behavior attached.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game

enum class GameCategory {
    MAIN,
    DLC,
    EXPANSION,
    BUNDLE,
    STANDALONE_EXPANSION
}
