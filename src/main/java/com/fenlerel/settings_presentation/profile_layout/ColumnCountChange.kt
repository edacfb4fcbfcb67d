/*
 * Turns a chosen column count into an OnChangeNumberOfColumns event for the view model.
 */
package com.fenlerel.settings_presentation.profile_layout

import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting

internal class ColumnCountChange(
    private val viewModel: ProfileLayoutSettingsViewModel,
    private val layout: UserProfileLayoutSetting,
) : (Int) -> Unit {
    override fun invoke(columns: Int) {
        // The section comes from the layout captured at construction, so each row's callback
        // targets only its own section.
        viewModel.onEvent(
            ProfileLayoutSettingEvent.OnChangeNumberOfColumns(
                columns = columns,
                section = layout.section
            )
        )
    }
}
