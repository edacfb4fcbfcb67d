/*
 * Emits the uploaded avatar bitmap, then clears loading; the event must be OnAvatarUploaded.
 */
package com.fenlerel.profile_presentation.profile

suspend fun UserProfileViewModel.emitUploadedAvatar(event: UserProfileEvent) {
    _avatar.emit((event as UserProfileEvent.OnAvatarUploaded).bitmap)
    setIsLoading(false)
}
