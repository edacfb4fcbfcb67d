/*
 * A sealed hierarchy of every action the XBN settings screen can send, so a when over it can be
 * exhaustive. Each case carries the values it needs.
 */
package com.fenlerel.settings_presentation.xbn

import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting
import com.fenlerel.settings_domain.model.XBNSettingItem

sealed class XBNSettingsEvent {
    data class OnLanguageChanged(val language: Language) : XBNSettingsEvent()
    /**
     * The flag is paired with the specific layout item it applies to.
     */
    data class OnHideXbnList(val hide: Boolean, val item: ProfileLayoutXbnSetting) : XBNSettingsEvent()
    data class OnSaveSelections(val xbnOrder: List<ProfileLayoutXbnSetting>): XBNSettingsEvent()
    data class OnSettingToggled(val item: XBNSettingItem, val isSelected: Boolean): XBNSettingsEvent()

    /**
     * Has no payload, so a single object instance serves every dismissal.
     */
    data object OnDismissAlert: XBNSettingsEvent()
}
