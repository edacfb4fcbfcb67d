/*
 * Returns a popUpTo setup that sets inclusive, so the target entry is popped too.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.PopUpToBuilder

internal fun ProfileInclusivePopUp(): (PopUpToBuilder) -> Unit = {
    it.inclusive = true
}
