/*
 * Describes a list title colour option with a display title, a hex string and a default flag.
 */
package com.fenlerel.profile_domain.model.customise

import com.fenlerel.core_domain.domain.navigation.UIText

data class UserListTitleColor(
    val title: UIText,
    val colorHex: String,
    val isDefault: Boolean
) {

    /**
     * Returns true on an exact match, or when either side with a leading 0xFF or # removed equals
     * the other. For example, 0xFFAABBCC matches AABBCC, but 0xFFAABBCC does not match #AABBCC.
     */
    fun equalsColor(color: String): Boolean {

        if (colorHex == color) {
            return true
        }

        if (colorHex.startsWith("0xFF") && colorHex.removePrefix("0xFF") == color) {
            return true
        }

        if (color.startsWith("0xFF") && color.removePrefix("0xFF") == colorHex) {
            return true
        }

        if (colorHex.startsWith("#") && colorHex.removePrefix("#") == color) {
            return true
        }
        if (color.startsWith("#") && color.removePrefix("#") == colorHex) {
            return true
        }

        return false
    }
}
