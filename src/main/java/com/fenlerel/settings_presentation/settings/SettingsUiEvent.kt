/*
 * Sealed set of three stateless login events, one data object per service.
 */
package com.fenlerel.settings_presentation.settings

sealed class SettingsUiEvent {
    data object LoginSteam : SettingsUiEvent()
    data object LoginPsn : SettingsUiEvent()
    data object LoginXbn : SettingsUiEvent()
}
