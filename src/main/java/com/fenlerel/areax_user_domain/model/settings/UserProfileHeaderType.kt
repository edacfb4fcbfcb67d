/*
 * Header styles for the user profile. The stored integer starts at 0 here, not at 1 as in the list
 * setting enums.
 */
package com.fenlerel.areax_user_domain.model.settings

import com.fenlerel.areax_user_domain.R

enum class UserProfileHeaderType(val value: Int) {
    STANDARD(0),
    CENTERED(1)
    ;

    val title: Int get() {
        return when (this) {
            STANDARD -> R.string.default_txt
            CENTERED -> R.string.centered
        }
    }

    companion object {
        /**
         * header(null) and unknown values such as header(2) return STANDARD.
         */
        fun header(value: Int?): UserProfileHeaderType {
            return entries.stream().filter { it.value == value }.findFirst().orElse(STANDARD)
        }
    }
}
