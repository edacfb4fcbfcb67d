/*
 * Keys naming the two options a SteamSettingItem can describe.
 */
package com.fenlerel.settings_domain.model

enum class SteamSetting {
    AUTO_SYNC, DISPLAY_STEAM
}
