/*
 * Turns a key function that takes an index and a section into one that takes only the index,
 * reading the section from items at that index.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection

internal class SectionKeyLambda(
    private val key: (Int, UserProfileSection) -> Any,
    private val items: List<UserProfileSection>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(
            index,
            items[index],
        )
    }
}
