/*
 * Type-safe key for the password-reset destination, opened from the login screen.
 */
package com.fenlerel.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object PasswordResetRoute
