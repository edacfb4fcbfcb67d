/*
 * Maps integer codes to liked content kinds; an unmatched code such as 5 falls back to REVIEW.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.friends

enum class LikeCategory(val value: Int) {
    REVIEW(0),
    LIST(1),
    CLIP(2);

    companion object {
        fun type(value: Int): LikeCategory {
            return values().firstOrNull { it.value == value } ?: REVIEW
        }
    }
}
