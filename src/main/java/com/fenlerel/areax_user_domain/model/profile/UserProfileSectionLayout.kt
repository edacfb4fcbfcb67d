/*
 * Maps a stored Int to a layout and falls back to HORIZONTAL for null or unknown values, so
 * type(1) is VERTICAL and type(7) is HORIZONTAL.
 */
package com.fenlerel.areax_user_domain.model.profile

enum class UserProfileSectionLayout(val value: Int) {
    HORIZONTAL(0),
    VERTICAL(1);

    companion object {
        fun type(value: Int?): UserProfileSectionLayout {
            return UserProfileSectionLayout.values().find { it.value == value } ?: HORIZONTAL
        }
    }
}
