/*
 * Emits null as the new header background value.
 */
package com.fenlerel.profile_presentation.profile

suspend fun UserProfileViewModel.clearHeaderBackground() {
    _headerBackground.emit(null)
}
