/*
 * Saves an edited profile header in three steps that run strictly in order: display settings, then
 * avatar, then background image. Each step yields a Result; the first failure goes to the caller's
 * handler and the later steps are skipped, while success from all three reaches the handler as an
 * empty-string success. The settings step is awaited directly, but the avatar and background steps
 * report through callbacks, so the handler may run on whichever thread those repositories use.
 */
package com.fenlerel.profile_domain.use_case.profile_header

import android.graphics.Bitmap

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.model.AnalyticEventKey
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.profile_domain.model.header.UserProfileHeaderData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SaveProfileHeaderUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val imageRepository: UserImageRepository,
    private val eventTracker: EventTracker,
) {

    /**
     * Every branch ends in a handler call, either with the failure of the step that stopped the
     * chain or with the final success.
     */
    suspend operator fun invoke(data: UserProfileHeaderData, handler: (Result<Any>) -> Unit) {
        updateDisplaySettings(data).onSuccess {
            updateAvatar(data.avatar, data.avatarId) { result ->
                result.onSuccess {
                    updateBackground(data.background, data.deleteBackground) { result ->
                        result.onSuccess {
                            handler(Result.success(""))
                        }.onFailure {
                            handler(Result.failure(it))
                        }
                    }
                }.onFailure {
                    handler(Result.failure(it))
                }
            }

        }.onFailure {
            handler(Result.failure(it))
        }
    }

    /**
     * A supplied bitmap wins over a stock avatar id, and with neither the step reports success
     * without touching the repository. The analytics event records Custom or Stock to match the
     * branch taken.
     */
    private fun updateAvatar(avatar: Bitmap?, id: Int?, handler: (Result<Any>) -> Unit) {
        if (avatar != null) {
            eventTracker.track(
                event = AnalyticEvent.AVATAR_CHANGED.key,
                params = mapOf(AnalyticEventKey.AVATAR_TYPE.value to "Custom"),
            )
            loggedInUserRepository.uploadAvatar(avatar, handler = handler)
        } else if (id != null) {
            eventTracker.track(
                event = AnalyticEvent.AVATAR_CHANGED.key,
                params = mapOf(AnalyticEventKey.AVATAR_TYPE.value to "Stock"),
            )
            // The stock-avatar update is a suspend call, so it is launched on the IO dispatcher,
            // which means the handler runs on an IO thread rather than the caller's.
            GlobalScope.launch(Dispatchers.IO) {
                val result = loggedInUserRepository.updateAvatar(id)
                handler(result)
            }
        } else {
            handler(Result.success(""))
        }
    }

    /**
     * A new bitmap takes priority over the delete flag, so a request with both uploads a JPEG and
     * keeps the background; only a null bitmap with delete set removes it.
     */
    private fun updateBackground(bitmap: Bitmap?, delete: Boolean, handler: (Result<Any>) -> Unit) {
        if (bitmap != null) {
            eventTracker.track(
                event = AnalyticEvent.PROFILE_HEADER_BACKGROUND_EDITED.key,
            )
            imageRepository.saveImage(
                bitmap = bitmap,
                imageType = UserImageType.PROFILE_HEADER_BACKGROUND_PORTRAIT,
                userId = loggedInUserRepository.userId(),
                format = Bitmap.CompressFormat.JPEG,
                handler = handler
            )
        } else if (delete) {
            imageRepository.deleteImage(
                imageType = UserImageType.PROFILE_HEADER_BACKGROUND_PORTRAIT,
                userId = loggedInUserRepository.userId(),
                handler = handler
            )
        } else {
            handler(Result.success(""))
        }
    }

    /**
     * Compares the requested values with the stored display settings and writes only when
     * something differs; if nothing changed, it returns success without an analytics event or a
     * repository write.
     */
    private suspend fun updateDisplaySettings(data: UserProfileHeaderData): Result<Any> {
        val displaySettings =
            loggedInUserRepository.settings().displaySettings

        var settingsChanged = false

        if (displaySettings.header != data.headerType) {
            displaySettings.header = data.headerType
            settingsChanged = true
        }

        val sections = displaySettings.hiddenProfileSections.toMutableList()

        // Hidden sections act as a deny list: showing trophies removes PSN, and hiding them adds
        // it once. For example, with hidden [XBN] and showTrophies false, PSN is absent, so the
        // list becomes [XBN, PSN] and a change is recorded.
        if (data.showTrophies && sections.contains(UserProfileSection.PSN)) {
            sections.remove(UserProfileSection.PSN)
            settingsChanged = true
        } else if (!data.showTrophies && !sections.contains(UserProfileSection.PSN)) {
            sections.add(UserProfileSection.PSN)
            settingsChanged = true
        }

        if (data.showAchievements && sections.contains(UserProfileSection.XBN)) {
            sections.remove(UserProfileSection.XBN)
            settingsChanged = true
        } else if (!data.showAchievements && !sections.contains(UserProfileSection.XBN)) {
            sections.add(UserProfileSection.XBN)
            settingsChanged = true
        }

        if (data.textFocus != displaySettings.headerFocus) {
            displaySettings.headerFocus = data.textFocus
            settingsChanged = true
        }

        if (!settingsChanged) {
            return Result.success("")
        }

        // The edited copy of the list is stored only here, after the no-change check.
        displaySettings.hiddenProfileSections = sections

        eventTracker.track(
            event = AnalyticEvent.PROFILE_HEADER_EDITED.key
        )
        return loggedInUserRepository.updateDisplaySettings(displaySettings)
    }

}
