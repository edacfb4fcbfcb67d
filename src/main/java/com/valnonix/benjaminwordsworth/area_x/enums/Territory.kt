/*
 * Maps integer region codes to territories, with ANY as fallback.
 */
package com.valnonix.benjaminwordsworth.area_x.enums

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
         * Null and unmatched codes both give ANY, e.g. territory(9) returns ANY.
         */
        fun territory(value: Int?): Territory {
            value?.let {
                return values().firstOrNull { it.value == value } ?: return ANY
            }
            return ANY
        }
    }
}
