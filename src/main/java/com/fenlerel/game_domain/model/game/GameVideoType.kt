/*
 * Maps integer codes to video kinds; null or unknown codes, e.g. type(7), give NONE.
 */
package com.fenlerel.game_domain.model.game

enum class GameVideoType(val value: Int) {
    TRAILER(0),
    SINGLE_PLAYER(1),
    MULTIPLAYER(2),
    NONE(3);

    companion object {
        fun type(value: Int?) = entries.firstOrNull { value != null && it.value == value } ?: NONE
    }
}
