/*
 * Maps stored integer codes to ESRB levels; type() turns null or unknown codes into
 * RATING_PENDING, not NONE.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game.ratings

enum class ESRBType(val value: Int) {
    NONE(0),
    RATING_PENDING(1),
    EARLY_CHILD(2),
    EVERYONE(3),
    EVERYONE_TEN(4),
    TEEN(5),
    MATURE(6),
    ADULTS_ONLY(7);

    companion object {
        fun type(value: Int?): ESRBType {
            return values().find {it.value == value} ?: RATING_PENDING
        }
    }
}
