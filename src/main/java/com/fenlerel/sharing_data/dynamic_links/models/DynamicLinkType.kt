/*
 * Numeric tags for link types; type() maps a stored number back to its constant, so type(3) gives
 * USER_REVIEW and null or 7 gives UNKNOWN.
 */
package com.fenlerel.sharing_data.dynamic_links.models

enum class DynamicLinkType(val value: Int) {
    UNKNOWN(0),
    USER_PROFILE(1),
    USER_LIST(2),
    USER_REVIEW(3);

    companion object {
        fun type(value: Int?): DynamicLinkType {
            DynamicLinkType.values().forEach {
                if (value != null && it.value == value) { return it }
            }

            return UNKNOWN
        }
    }
}
