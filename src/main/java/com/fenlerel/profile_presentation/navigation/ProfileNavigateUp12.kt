/*
 * Returns a no-argument callback that calls navigateUp on the given NavController.
 */
package com.fenlerel.profile_presentation.navigation

import androidx.navigation.NavController

internal fun ProfileNavigateUp12(navController: NavController): () -> Unit = {
    navController.navigateUp()
}
