/*
 * Passes the home-page switch state unchanged to the view model as an OnSetProfileAsHomePage
 * event.
 */
package com.fenlerel.settings_presentation.profile_layout

internal class HomePageToggleHandler(
    private val viewModel: ProfileLayoutSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        viewModel.onEvent(ProfileLayoutSettingEvent.OnSetProfileAsHomePage(isEnabled))
    }
}
