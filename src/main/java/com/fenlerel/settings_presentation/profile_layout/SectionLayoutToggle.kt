/*
 * Sends an OnChangeSectionLayout event with the new orientation flag and the section of the
 * captured layout setting.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting

internal class SectionLayoutToggle(
    private val viewModel: ProfileLayoutSettingsViewModel,
    private val layout: UserProfileLayoutSetting,
) : (Boolean) -> Unit {
    /**
     * true means vertical, matching how SectionLayoutItem derives isVertical by comparing against
     * UserProfileSectionLayout.VERTICAL.
     */
    override fun invoke(isVertical: Boolean) {
        viewModel.onEvent(
            ProfileLayoutSettingEvent.OnChangeSectionLayout(
                isVertical = isVertical,
                section = layout.section
            )
        )
    }
}
