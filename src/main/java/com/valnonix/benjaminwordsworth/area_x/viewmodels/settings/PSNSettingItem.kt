/*
 * Row item that holds either a PSN setting type or a header text; both are optional.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

data class PSNSettingItem(val setting: PSNSettingsViewModel.PSNSettingType? = null, val header: String? = null)
