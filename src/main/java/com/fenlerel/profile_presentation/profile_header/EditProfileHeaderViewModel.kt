/*
 * Backs a profile-header editing screen: it loads the user's header settings, avatar, background,
 * trophy and gamerscore figures into one Compose state, applies user edits through onEvent, and
 * saves the result through the use cases. The avatar and background bitmaps are kept apart from
 * that state in their own StateFlows, while private fields record what the user newly picked and
 * whether a background existed when the screen opened. Saving runs validateSelections, then
 * continueSave, which builds the payload in dataToSave. The current premium tier, kept up to date
 * by a live observer, decides whether edits reserved for PRO are kept or reset to standard values.
 * One-off outcomes such as navigation or success go out through a channel.
 */
package com.fenlerel.profile_presentation.profile_header

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.settings.UserProfileHeaderType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.extensions.isTheSameAs
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.core_ui.model.UserAvatar
import com.fenlerel.profile_domain.model.header.UserProfileHeaderData
import com.fenlerel.profile_domain.use_case.profile_header.EditProfileHeaderUseCases
import com.fenlerel.profile_presentation.R
import com.fenlerel.store_presentation.navigation.ProSubscriptionRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditProfileHeaderViewModel @Inject constructor(
    private val useCases: EditProfileHeaderUseCases,
    private val userRepository: LoggedInUserRepository
): ViewModel() {

    /**
     * Single Compose-observable state object; each change replaces it with a copy, so readers
     * always see a whole snapshot.
     */
    var state by mutableStateOf(EditProfileHeaderState())
        private set

    // region >-> Avatar

    private var newAvatar: Bitmap? = null
    /**
     * Bitmap shown as the avatar preview: the cached or fetched image, an uploaded bitmap, or null
     * once a preset avatar is chosen.
     */
    private val _avatar: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val avatar: StateFlow<Bitmap?> = _avatar.asStateFlow()

    // endregion

    // region >-> Background

    private var newBackground: Bitmap? = null
    /**
     * Background shown in the preview, which may be the fetched original or a new upload;
     * newBackground holds only the upload, and dataToSave compares the two to detect removal.
     */
    private val _background: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val headerBackground: StateFlow<Bitmap?> = _background.asStateFlow()

    /**
     * When editing their header, they're allowed to remove their background even if
     * one was already applied. If this is true and the background was removed, know to delete it.
     */
    private var originalBackgroundExisted: Boolean = false

    // endregion

    // region >-> UI Event

    private val _uiEvent: Channel<UIEvent> = Channel()
    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * takes the event, and receiveAsFlow hands each event to just one collector.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    // endregion

    /** The current [PremiumTier] assigned to the user */
    private var currentPremiumTier: PremiumTier = userRepository.premiumTier()

    /**
     * Every loader here starts when the view model is created; loadState reads currentPremiumTier,
     * which is already initialised by its field initializer above.
     */
    init {
        observeProSubscriptionStatus()
        loadState()
        loadAvatar()
        loadBackground()
        observeXbnEmeralds()
        useCases.trackScreenViewed()
    }

    /**
     * Routes each screen event to a state change or action.
     */
    fun onEvent(event: EditProfileHeaderEvent) {
        // While a save is in flight every event is dropped, including alert dismissal, which
        // blocks double saves; isLoading is only cleared on failure, so after a successful save
        // events stay ignored.
        if (state.isLoading) {
            return
        }

        when (event) {
            is EditProfileHeaderEvent.OnHeaderTypeChanged -> {
                state = state.copy(headerType = event.type)
            }

            is EditProfileHeaderEvent.OnShowHideTrophies -> {
                state = state.copy(showTrophies = event.show)
            }

            is EditProfileHeaderEvent.OnShowHideGamerscore -> {
                state = state.copy(showGamerscore = event.show)
            }

            is EditProfileHeaderEvent.OnTextFocusValueChanged -> {
                // Clamps the slider value to 0..1, e.g. 1.3 becomes 1 and -0.2 becomes 0.
                state = state.copy(textFocus = max(min(event.value, 1f), 0.0f))
            }

            is EditProfileHeaderEvent.OnTextFocusIncremented -> {
                // Steps by 0.01 and caps at 1, e.g. 0.995 becomes 1, not 1.005.
                val incremented = min(1f, state.textFocus + 0.01f)
                state = state.copy(textFocus = incremented)
            }

            is EditProfileHeaderEvent.OnTextFocusDecremented -> {
                val decremented = max(0f, state.textFocus - 0.01f)
                state = state.copy(textFocus = decremented)
            }

            is EditProfileHeaderEvent.OnAvatarSelected -> {
                // Preset avatar and uploaded bitmap exclude each other; updateAvatar clears
                // whichever one was not chosen.
                updateAvatar(event.avatar, null)
            }

            is EditProfileHeaderEvent.OnAvatarUploaded -> {
                updateAvatar(null, event.bitmap)
            }

            is EditProfileHeaderEvent.OnAvatarUploadFailed -> {
                state = state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.failed_to_save_avatar_title),
                        message = UIText.StringResource(R.string.avatar_upload_failed_message)
                    )
                )
            }

            is EditProfileHeaderEvent.OnBackgroundUploadFailed -> {
                state = state.copy(
                    errorAlert = UIAlert(
                        title = UIText.StringResource(R.string.failed_to_save_header_background_title),
                        message = UIText.StringResource(R.string.failed_to_save_header_background_message)
                    )
                )
            }

            is EditProfileHeaderEvent.OnBackgroundUploaded -> {
                viewModelScope.launch {
                    _background.emit(event.bitmap)
                    newBackground = event.bitmap
                }
            }

            is EditProfileHeaderEvent.OnRemoveBackground -> {
                // Clearing both the preview and newBackground is what lets dataToSave mark an
                // existing background for deletion.
                viewModelScope.launch {
                    _background.emit(null)
                    newBackground = null
                }
            }

            is EditProfileHeaderEvent.OnSaveSelections -> {
                // When the user is not PRO and a PRO-only option is set, validation shows the
                // subscription alert instead of saving; the alert then leads to OnSubscribeToPro
                // or OnSaveWithoutProFeatures.
                if (validateSelections()) {
                    continueSave()
                }
            }

            is EditProfileHeaderEvent.OnDismissAlert -> {
                dismissAlerts()
            }

            is EditProfileHeaderEvent.OnSubscribeToPro -> {
                dismissAlerts()
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(ProSubscriptionRoute))
                }
            }

            is EditProfileHeaderEvent.OnSaveWithoutProFeatures -> {
                // Skips validation on purpose; dataToSave resets PRO-only fields for non-PRO
                // users, so those edits are dropped rather than saved.
                dismissAlerts()
                continueSave()
            }
        }
    }

    /**
     * With no logged-in user this returns at once and the state keeps its defaults. A section
     * shows unless it is in the hidden list, and missing PSN or XBN data counts as zero.
     */
    private fun loadState() {
        val user = userRepository.user() ?: return
        val settings = userRepository.settings()
        val psnData = userRepository.psnUser()
        val isPro = currentPremiumTier == PremiumTier.PRO
        val header = settings.displaySettings.header
        // Null when no preset avatar matches the stored id, which leaves the preview to the bitmap
        // from loadAvatar.
        val avatar = Avatars.avatars.find { it.id == user.avatarId }
        val showPsn = !settings.displaySettings.hiddenProfileSections.contains(
            UserProfileSection.PSN
        )
        val showXbn = !settings.displaySettings.hiddenProfileSections.contains(
            UserProfileSection.XBN
        )
        state = state.copy(
            headerType = header,
            pro = isPro,
            avatar = avatar,
            username = user.username,
            gamerscore = userRepository.xbnUser()?.gamerScore.orZero(),
            showTrophies = showPsn,
            showGamerscore = showXbn,
            platinum = psnData?.summary?.platinum.orZero(),
            gold = psnData?.summary?.gold.orZero(),
            silver = psnData?.summary?.silver.orZero(),
            bronze = psnData?.summary?.bronze.orZero()
        )
    }

    /**
     * Loads the cached avatar and then emits the fetched avatar
     */
    private fun loadAvatar() {
        // The cached bitmap shows at once; the fetched one replaces it only if it is non-null and
        // isTheSameAs does not judge it equal to the current preview.
        viewModelScope.launch {
            val cached = useCases.cachedUserAvatar()
            _avatar.emit(cached)

            useCases.fetchAvatar(
                userId = userRepository.userId(),
                cache = userRepository.isDeviceUser()
            ) { fetched ->
                if (fetched != null && !fetched.isTheSameAs(_avatar.value)) {
                    viewModelScope.launch {
                        _avatar.emit(fetched)
                    }
                }
            }
        }
    }

    private fun loadBackground() {
        // Same cached-then-fetched order as loadAvatar; a null fetch leaves the cached image and
        // the flag untouched.
        viewModelScope.launch {
            val cached = useCases.cachedHeaderBackground()
            _background.emit(cached)

            useCases.fetchHeaderBackground(
                userId = userRepository.userId(),
                cache = userRepository.isDeviceUser()
            ) { fetched ->
                if (fetched != null) {
                    viewModelScope.launch {
                        // originalBackgroundExisted is set only here, whenever a background is fetched,
                        // even when it matches the one already shown.
                        originalBackgroundExisted = true
                        if (!fetched.isTheSameAs(_background.value)) {
                            _background.emit(fetched)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true if the selections are valid and can be proceeded with.
     * Showing a pro tier alert state if the user selections a pro option but does not have
     * an active pro subscription.
     */
    private fun validateSelections(): Boolean {
        // PRO users may save any combination.
        if (currentPremiumTier == PremiumTier.PRO) {
            return true
        }

        // True only for the plain setup: STANDARD header type, no newly uploaded background and a
        // text focus of 0 (clamping keeps it from going negative). Any one of those changed sends
        // a non-PRO user to the alert.
        val interactedWithProFeature = (
            state.headerType == UserProfileHeaderType.STANDARD
                && newBackground == null
                && !(state.textFocus > 0f)
        )

        if (interactedWithProFeature) {
            return true
        }

        state = state.copy(
            proSubscriptionAlert = UIAlert(
                title = UIText.StringResource(R.string.profile_header_pro_alert_title),
                message = UIText.StringResource(R.string.profile_header_pro_alert_message)
            )
        )

        return false
    }

    /**
     * Marks the state as loading and saves the header selections.
     */
    private fun continueSave() {
        // isLoading is set before the coroutine starts, so the guard in onEvent takes effect at
        // once.
        state = state.copy(isLoading = true)

        viewModelScope.launch {
            val data = dataToSave()

            useCases.save(data) { result ->
                result.exceptionOrNull().let {
                    if (it != null) {
                        // A failure clears loading and shows the exception message, or an empty
                        // string when there is none, under the save-failed title.
                        state = state.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                title = UIText.StringResource(R.string.header_save_failed_title),
                                message = UIText.DynamicString(it.message ?: "")
                            )
                        )
                    } else {
                        viewModelScope.launch {
                            // Success has no state change here; the screen reacts to the event.
                            _uiEvent.send(UIEvent.Success)
                        }
                    }
                }
            }
        }
    }

    /**
     * LiveData is collected as a Flow for the life of viewModelScope.
     */
    private fun observeProSubscriptionStatus() {
        viewModelScope.launch {
            val liveData = userRepository.premiumTierLive()
            liveData.asFlow().collect { premiumTier ->
                if (premiumTier == currentPremiumTier) {
                    // Skips emissions equal to the tier already held, including the first one when
                    // it matches the value read at construction.
                    return@collect
                }

                // Later validation and dataToSave read this field, so an upgrade during editing
                // takes effect on the next save.
                this@EditProfileHeaderViewModel.currentPremiumTier = premiumTier
                state = state.copy(
                    pro = premiumTier == PremiumTier.PRO
                )
            }
        }
    }

    private fun dismissAlerts() {
        state = state.copy(
            errorAlert = null,
            proSubscriptionAlert = null
        )
    }

    /**
     * At most one branch runs; passing both nulls does nothing.
     */
    private fun updateAvatar(avatar: UserAvatar?, bitmap: Bitmap?) {
        if (avatar != null) {
            viewModelScope.launch {
                // A preset avatar clears the bitmap and newAvatar, so only avatarId is sent.
                state = state.copy(avatar = avatar)
                _avatar.emit(null)
                newAvatar = null
            }
        } else if (bitmap != null) {
            viewModelScope.launch {
                _avatar.emit(bitmap)
                newAvatar = bitmap
                // An upload clears the preset, so avatarId is null and the bitmap goes out as
                // avatar.
                state = state.copy(avatar = null)
            }
        }
    }

    private fun dataToSave(): UserProfileHeaderData {
        // Non-PRO users always save STANDARD with text focus 0 and no new background, whatever the
        // state holds.
        val type = if (currentPremiumTier == PremiumTier.PRO) {
            state.headerType
        } else {
            UserProfileHeaderType.STANDARD
        }

        val showTrophies = state.showTrophies
        val showGamerscore = state.showGamerscore
        val newAvatar = newAvatar
        val avatarId = state.avatar?.id
        val textFocus = if(currentPremiumTier == PremiumTier.PRO) state.textFocus else 0f
        val headerBackground = if(currentPremiumTier == PremiumTier.PRO) newBackground else null
        // True when a background was fetched at load, nothing new was uploaded, and the preview is
        // empty, e.g. after OnRemoveBackground. This does not depend on the tier, so a non-PRO
        // user can still delete an existing background.
        val removedHeaderBackground = (
            originalBackgroundExisted
                && newBackground == null
                && _background.value == null
        )

        return UserProfileHeaderData(
            headerType = type,
            showTrophies = showTrophies,
            showAchievements = showGamerscore,
            textFocus = textFocus,
            avatar = newAvatar,
            avatarId = avatarId,
            background = headerBackground,
            deleteBackground = removedHeaderBackground
        )
    }

    private fun observeXbnEmeralds() {
        // Users without XBN data never start this observer, so emeralds and xbnCompletions keep
        // their defaults.
        userRepository.xbnUser() ?: return

        viewModelScope.launch {
            useCases.liveAwards().asFlow().collect { games ->
                val count = games.count()
                // Emeralds is the number of games and xbnCompletions the number for which
                // isCompleted() is true, e.g. 12 games with 3 completed give 12 and 3.
                val xbnCompletions = games.filter { it.isCompleted() }.count()

                // State is reassigned only when either count changes, which avoids needless state
                // updates on identical emissions.
                if (count != state.emeralds
                    || xbnCompletions != state.xbnCompletions) {
                    state = state.copy(
                        emeralds = count,
                        xbnCompletions = xbnCompletions
                    )
                }
            }
        }
    }
}
