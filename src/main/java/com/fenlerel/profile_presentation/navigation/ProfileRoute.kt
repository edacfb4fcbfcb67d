/*
 * Serializable stateless singleton identifying a destination for type-safe navigation.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object ProfileRoute
