package com.valnonix.benjaminwordsworth.area_x.enums.game.ratings

enum class PEGIType(val value: Int) {
    RATING_PENDING(0),
    THREE(1),
    SEVEN(2),
    TWELVE(3),
    SIXTEEN(4),
    EIGHTEEN(5);

    companion object {
        /**
         * Null or unmatched values fall back to RATING_PENDING, the same constant as 0.
         */
        fun type(value: Int?): PEGIType {
            return PEGIType.values().find { it.value == value} ?: RATING_PENDING
        }
    }
}
