/*
 * Serializable singleton route with no arguments, for tag settings.
 */
package com.fenlerel.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object TagsSettingsRoute
