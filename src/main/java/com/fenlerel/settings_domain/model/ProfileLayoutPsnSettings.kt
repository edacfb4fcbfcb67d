/*
 * Ordered PSN list entries plus a separate list of hidden ids.
 */
package com.fenlerel.settings_domain.model

data class ProfileLayoutPsnSettings(
    val order: List<ProfileLayoutPsnSetting>,
    val hiddenIds: List<String>,
)
