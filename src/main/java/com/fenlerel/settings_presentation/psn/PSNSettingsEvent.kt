/*
 * Models each user action from the PSN settings screen as one case of a sealed hierarchy, so a
 * `when` over an event can cover every case without an else branch.
 */
package com.fenlerel.settings_presentation.psn

import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.settings_domain.model.PSNSettingItem
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSetting

sealed class PSNSettingsEvent {
    /**
     * Carries no data, so one shared instance serves.
     */
    data object OnDismissAlert: PSNSettingsEvent()
    data class OnSettingToggled(
        val item: PSNSettingItem,
        val isSelected: Boolean
    ): PSNSettingsEvent()

    data class OnLanguageChanged(
        val language: Language,
    ): PSNSettingsEvent()

    data class OnSaveSelections(
        val psnOrder: List<ProfileLayoutPsnSetting>
    ): PSNSettingsEvent()

    data class OnHidePsnList(
        val hide: Boolean,
        val item: ProfileLayoutPsnSetting
    ): PSNSettingsEvent()
}
