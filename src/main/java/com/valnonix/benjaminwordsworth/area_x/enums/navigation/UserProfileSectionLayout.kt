/*
 * Chooses a horizontal or vertical layout for a profile section from a stored integer. HORIZONTAL
 * is the fallback for any value that does not match.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.navigation

enum class UserProfileSectionLayout(val value: Int) {
    HORIZONTAL(0), VERTICAL(1);

    companion object {
        /**
         * A null argument never equals an Int value, so type(null) and type(5) both return
         * HORIZONTAL.
         */
        fun type(value: Int?): UserProfileSectionLayout {
            val allValues: Array<UserProfileSectionLayout> = UserProfileSectionLayout.values()
            for (type in allValues) {
                if (type.value == value) {
                    return type
                }
            }
            return UserProfileSectionLayout.HORIZONTAL
        }
    }
}
