/*
 * Maps login codes to constants; type() falls back to UNKNOWN, itself code 3, for unmatched codes
 * such as 7.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.onboarding

enum class LoginType(val value: Int) {
    LOGIN(1),
    SIGNUP(2),
    UNKNOWN (3);

    companion object {
        fun type(value: Int): LoginType {
            return values()
                .firstOrNull { it.value == value }
                ?: UNKNOWN
        }
    }
}
