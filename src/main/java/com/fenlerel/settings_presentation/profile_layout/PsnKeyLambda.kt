/*
 * Turns a key function that takes an index and a setting into one that takes only the index,
 * reading the setting from items first.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.settings_domain.model.ProfileLayoutPsnSetting

internal class PsnKeyLambda(
    private val key: (Int, ProfileLayoutPsnSetting) -> Any,
    private val items: List<ProfileLayoutPsnSetting>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(
            index,
            items[index],
        )
    }
}
