/*
 * Serializable route carrying a userId string as its only argument.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class GameOfTheYearRoute(val userId: String)
