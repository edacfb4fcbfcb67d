/*
 * Type-safe key for the login destination in the onboarding graph.
 */
package com.fenlerel.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object LoginRoute
