/*
 * Serializable object with no properties, keying the profile layout settings destination.
 */
package com.fenlerel.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object ProfileLayoutSettingsRoute
