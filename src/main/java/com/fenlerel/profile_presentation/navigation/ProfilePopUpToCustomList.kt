/*
 * Builds nav options that pop the back stack up to and including a CreateCustomListRoute of the
 * same type.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavOptionsBuilder

internal fun ProfilePopUpToCustomList(route: CreateCustomListRoute): (NavOptionsBuilder) -> Unit = {
    val inclusivePopUp = ProfileInclusivePopUp()
    it.popUpTo(CreateCustomListRoute(route.type), popUpToBuilder = inclusivePopUp)
}
