/*
 * Maps integer codes to early access programs; program() returns NONE for null or unknown codes,
 * such as 5.
 */
package com.fenlerel.game_domain.model.game

enum class EarlyAccessProgram(
    val value: Int,
) {
    NONE(0),
    STEAM_EARLY_ACCESS(1),
    XBOX_GAME_PREVIEW(2);

    companion object {
        fun program(value: Int?): EarlyAccessProgram {
            return EarlyAccessProgram.entries.firstOrNull { it.value == value } ?: NONE
        }
    }
}
