/*
 * Serializable singleton route; having no properties, it carries no arguments.
 */
package com.fenlerel.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object XBNSettingsRoute
