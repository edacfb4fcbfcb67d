/*
 * Serializable navigation destination with no arguments, so a single object serves every use.
 */
package com.fenlerel.profile_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable object EditProfileHeaderRoute
