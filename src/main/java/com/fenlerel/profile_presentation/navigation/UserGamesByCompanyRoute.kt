/*
 * Serializable navigation route keyed by one GamesByCompanyType value, which must itself be
 * serializable.
 */
package com.fenlerel.profile_presentation.navigation

import com.fenlerel.profile_domain.model.statistics.GamesByCompanyType
import kotlinx.serialization.Serializable

@Serializable
data class UserGamesByCompanyRoute(val type: GamesByCompanyType)
