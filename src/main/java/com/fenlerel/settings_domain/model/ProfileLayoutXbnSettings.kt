/*
 * Xbn counterpart of ProfileLayoutPsnSettings: ordered entries plus hidden ids.
 */
package com.fenlerel.settings_domain.model

data class ProfileLayoutXbnSettings(
    val order: List<ProfileLayoutXbnSetting>,
    val hiddenIds: List<String>,
)
