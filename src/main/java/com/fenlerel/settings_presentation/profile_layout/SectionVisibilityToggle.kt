/*
 * Turns a section's visibility switch into an OnHideProfileSection event for the captured section.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection

internal class SectionVisibilityToggle(
    private val viewModel: ProfileLayoutSettingsViewModel,
    private val item: UserProfileSection,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        // hide is the inverse of the switch, so turning it off (false) sends hide = true.
        viewModel.onEvent(
            ProfileLayoutSettingEvent.OnHideProfileSection(
                hide = !isVisible,
                section = item
            )
        )
    }
}
