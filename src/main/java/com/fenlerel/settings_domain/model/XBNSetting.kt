/*
 * Keys naming the four options an XBNSettingItem can describe.
 */
package com.fenlerel.settings_domain.model

enum class XBNSetting {
    AUTO_SYNC, DISPLAY_XBN, IGNORE_ZERO_ACHIEVEMENTS, LANGUAGE
}
