/*
 * Maps integer codes from dynamic links to link kinds; a null or unmatched code falls back to
 * UNKNOWN.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.dynamiclinks

enum class DynamicLinkType(val value: Int) {
    UNKNOWN(0),
    USER_PROFILE(1),
    USER_LIST(2),
    USER_REVIEW(3);

    companion object {
        fun type(value: Int?): DynamicLinkType {
            return DynamicLinkType.values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
