/*
 * Offers the light and dark themes as a selectable list and marks the one equal to ThemeHelper's
 * current theme. When a theme is selected, it writes that theme's value into the user's display
 * settings and saves them through the user coordinator.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class AppThemeSettingsViewModel : BaseViewModel(LoggedInUserCoordinator()) {

    val settings = ArrayList<AppTheme>()

    init {
        settings.add(AppTheme.LIGHT)
        settings.add(AppTheme.DARK)
    }

    fun isSettingSelected(theme: AppTheme): Boolean {
        // Compares against ThemeHelper.currentTheme rather than the stored settings value.
        return (theme == ThemeHelper.currentTheme)
    }

    fun itemChangedSelection(theme: AppTheme, selected: Boolean) {
        // Ignore deselecting the current theme
        if (selected) {
            val oldSettings = userCoordinator.settings.displaySettings
            oldSettings.data.phoneThemeInt = theme.value

            // Save new settings
            userCoordinator.updateSettings(oldSettings)
        }
    }
}
