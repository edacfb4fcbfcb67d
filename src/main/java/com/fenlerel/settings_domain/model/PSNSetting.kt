/*
 * Names each PSN option that a PSNSettingItem can describe and display.
 */
package com.fenlerel.settings_domain.model

enum class PSNSetting {
    AUTO_SYNC,
    DISPLAY_PSN,
    IGNORE_ZERO_TROPHIES,
    SHOW_HIDDEN_TROPHIES,

    // Localization
    LANGUAGE,
}
