/*
 * Models one Xbox Live settings row, holding either a section header or a setting.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

data class XBLSettingItem(
        val setting : XboxLiveSettingsViewModel.XboxLiveSettingType? = null,
        val header : String? = null)
