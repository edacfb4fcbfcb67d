/*
 * Serializable navigation route where only type is required, since filter and subType have
 * defaults.
 */
package com.fenlerel.profile_presentation.navigation

import com.fenlerel.areax_user_domain.model.list.CustomListType
import kotlinx.serialization.Serializable

@Serializable
data class CreateCustomListRoute(
    val type: CustomListType,
    val filter: String = "",
    val subType: Int = 0
)
