/*
 * Uploads a user-chosen bitmap as the logged-in user's avatar through a callback-based repository
 * call. When the upload succeeds it logs an avatar-changed analytics event tagged "Custom", then
 * passes the result on to the caller's handler.
 */
package com.fenlerel.profile_domain.use_case.user

import android.graphics.Bitmap

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class UploadUserAvatarUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val eventTracker: EventTracker,
) {
    operator fun invoke(bitmap: Bitmap, handler: (Result<Any?>) -> Unit) =
        loggedInUserRepository.uploadAvatar(bitmap) { result ->
            result.onSuccess {
                eventTracker.track(
                    event = AnalyticEvent.AVATAR_CHANGED.key,
                    params = mapOf(AnalyticEventKey.AVATAR_TYPE.value to "Custom"),
                )
            }
            // The handler runs on both success and failure, and only after any tracking, so it
            // gets the repository's result unchanged.
            handler(result)
        }
}
