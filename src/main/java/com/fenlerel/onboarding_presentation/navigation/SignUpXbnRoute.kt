/*
 * Stateless serializable object whose route therefore carries no arguments.
 */
package com.fenlerel.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object SignUpXbnRoute
