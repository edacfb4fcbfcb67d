/*
 * Immutable settings-screen state: loading flag, service items, three grouped setting lists and a
 * sign-out prompt.
 */
package com.fenlerel.settings_presentation.settings

import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.settings_domain.model.SettingType

data class SettingsState(
    val isLoading: Boolean = false,
    val services: List<SettingServiceItem> = emptyList(),

    val preferences: List<SettingType>,
    val account: List<SettingType>,
    val appInfo: List<SettingType>,

    val signOutAlert: PromptData? = null,
    val displayProTour: Boolean = true
)
