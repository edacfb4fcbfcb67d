/*
 * Returns a no-argument callback that calls navigateUp on the given NavController.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController

internal fun ProfileEditCustomListNavigateUp(navController: NavController): () -> Unit = {
    navController.navigateUp()
}
