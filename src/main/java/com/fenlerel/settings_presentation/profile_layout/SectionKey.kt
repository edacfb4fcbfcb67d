/*
 * Key function that returns each section's value and ignores the index, so keys follow sections
 * rather than positions.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection

internal object SectionKey : (Int, UserProfileSection) -> Any {
    override fun invoke(index: Int, item: UserProfileSection): Any {
        return item.value
    }
}
