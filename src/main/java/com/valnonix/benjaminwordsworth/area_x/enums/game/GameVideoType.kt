/*
 * Maps nullable integer video codes to video kinds; null or an unmatched code such as 9 resolves
 * to NONE.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game

enum class GameVideoType(val value: Int) {
    TRAILER(0),
    SINGLEPLAYER(1),
    MULTIPLAYER(2),
    NONE(3);

    companion object {
        fun type(value: Int?): GameVideoType {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
