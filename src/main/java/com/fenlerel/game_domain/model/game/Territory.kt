/*
 * Maps integer region codes to territories; codes start at 1, and ANY sits apart at 1000.
 */
package com.fenlerel.game_domain.model.game

enum class Territory(val value: Int) {
    EU(1),
    USA(2),
    AUSTRALIA(3),
    NEW_ZEALAND(4),
    JAPAN(5),
    CHINA(6),
    ASIA(7),
    WORLDWIDE(8),
    ANY(1000);

    companion object {
        /**
         * Null or unmatched codes, including 0, fall back to ANY.
         */
        fun territory(value: Int?) = entries.firstOrNull { value != null && it.value == value } ?: ANY
    }
}
