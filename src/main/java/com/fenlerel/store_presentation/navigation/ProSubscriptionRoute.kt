/*
 * Serializable object that serves as the type-safe navigation key for the Pro paywall.
 */
package com.fenlerel.store_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object ProSubscriptionRoute
