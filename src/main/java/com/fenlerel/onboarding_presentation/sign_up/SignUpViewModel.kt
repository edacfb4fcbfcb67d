/*
 * Runs a multi-step sign-up flow: choosing interests, optional PSN, XBN and Steam screens, picking
 * an avatar, and a final credentials or Google sign-up. Compose-observed `state` holds the
 * interests, platform usernames, form errors, alert and loading flag. A channel carries one-off
 * navigation and success events, and a separate StateFlow holds an avatar bitmap that was uploaded
 * or downloaded. Collectors started in `init` copy the logged-in platform users into fields and
 * state, fill in the extracted email and try to download a platform avatar. The `*Completed`
 * methods pick the next route from the selected interests, and a successful sign-up saves the
 * avatar, display settings and connections before emitting Success.
 */
package com.fenlerel.onboarding_presentation.sign_up

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_domain.domain.utils.EmailValidator
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.model.UserAvatar
import com.fenlerel.onboarding_domain.model.SignUpInterest
import com.fenlerel.onboarding_domain.model.SignUpInterest.COLLECTION
import com.fenlerel.onboarding_domain.model.SignUpInterest.LISTS
import com.fenlerel.onboarding_domain.model.SignUpInterest.NEWS
import com.fenlerel.onboarding_domain.model.SignUpInterest.PSN
import com.fenlerel.onboarding_domain.model.SignUpInterest.RATING
import com.fenlerel.onboarding_domain.model.SignUpInterest.STEAM
import com.fenlerel.onboarding_domain.model.SignUpInterest.XBN
import com.fenlerel.onboarding_domain.use_cases.SignUpUseCases
import com.fenlerel.onboarding_presentation.navigation.SignUpAvatarRoute
import com.fenlerel.onboarding_presentation.navigation.SignUpCredentialsRoute
import com.fenlerel.onboarding_presentation.navigation.SignUpPsnRoute
import com.fenlerel.onboarding_presentation.navigation.SignUpSteamRoute
import com.fenlerel.onboarding_presentation.navigation.SignUpXbnRoute
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.xbn_domain.model.user.XBNUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val useCases: SignUpUseCases,
    private val loggedInUserRepository: LoggedInUserRepository
) : ViewModel() {

    /**
     * Only this class writes the state. Each update replaces the whole object through `copy`, so
     * the UI recomposes and sees one consistent snapshot.
     */
    var state by mutableStateOf(SignUpState())
        private set

    /**
     * This is a rendezvous channel, so `send` suspends until the UI collects the event. For that
     * reason every send is launched in `viewModelScope`. `receiveAsFlow` delivers each event to
     * only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    /**
     * A null value means there is no uploaded or downloaded image yet. `avatarSelected` and
     * `avatarUploaded` each clear the other source, so at most one of this bitmap and
     * `state.selectedAvatar` is set through those paths.
     */
    private val _avatar: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val avatar: StateFlow<Bitmap?> = _avatar.asStateFlow()

    /**
     * These hold the latest values the init collectors saw. Their ids are sent to the sign-up use
     * cases, and each stays null if that platform never emitted a user.
     */
    private var psnUser: PSNUser? = null
    private var xbnUser: XBNUser? = null
    private var steamUser: SteamUser? = null

    init {
        // Every enum entry starts unselected, in declaration order. `interestSelected` relies on
        // each entry being present, because `first` throws if the interest is missing.
        val interestList = mutableListOf<Pair<SignUpInterest, Boolean>>()
        SignUpInterest.entries.forEach {
            interestList.add(it to false)
        }
        state = state.copy(
            interests = interestList
        )

        // This collects for the whole life of the ViewModel. Every emission, including null,
        // overwrites the username and avatar URL, and a null user blanks them.
        viewModelScope.launch {
            loggedInUserRepository.psnUserLive().asFlow().collect {
                psnUser = it

                val psnUsername = it?.onlineId ?: ""
                val psnAvatarUrl = it?.largestAvatarUrl() ?: ""
                // The use case is queried only while no email has been extracted. Because of this,
                // the first non-blank email from either the PSN or XBN collector is kept, and a
                // null result becomes an empty string.
                val email = state.extractedEmail.ifBlank {
                    useCases.psnEmail.invoke() ?: ""
                }
                state = state.copy(
                    psnUsername = psnUsername,
                    psnAvatarUrl = psnAvatarUrl,
                    extractedEmail = email
                )
                // `loadAvatarUrl` returns early once a bitmap or selected avatar exists. So the
                // first platform whose download finishes supplies the avatar, and later platforms
                // never replace it.
                loadAvatarUrl(it?.largestAvatarUrl(), "psn_avatar")
            }
        }

        viewModelScope.launch {
            loggedInUserRepository.xbnUserLive().asFlow().collect {
                xbnUser = it

                val gamerTag = it?.gamerTag ?: ""
                val avatarUrl = it?.avatarUrl ?: ""
                val email = state.extractedEmail.ifBlank {
                    useCases.xbnEmail() ?: ""
                }
                state = state.copy(
                    xbnUsername = gamerTag,
                    xbnAvatarUrl = avatarUrl,
                    extractedEmail = email
                )
                loadAvatarUrl(it?.avatarUrl, "xbn_avatar")
            }
        }

        // Unlike PSN and XBN, Steam does not contribute an email.
        viewModelScope.launch {
            loggedInUserRepository.steamUserLive().asFlow().collect {
                steamUser = it

                val personaName = it?.personaName ?: ""
                val avatarUrl = it?.avatarUrl ?: ""
                state = state.copy(
                    steamUsername = personaName,
                    steamAvatarUrl = avatarUrl
                )
                loadAvatarUrl(it?.avatarUrl, "steam_avatar")
            }
        }
    }

    /**
     * The platform icons come from the `core_ui` resources. The other interests use this module's
     * own drawables.
     */
    fun icon(
        interest: SignUpInterest
    ): Int = when (interest) {
        PSN -> R.drawable.ic_psn_trophy_platinum
        XBN -> R.drawable.xbn_logo
        STEAM -> R.drawable.steam_logo
        NEWS -> com.fenlerel.onboarding_presentation.R.drawable.news_onboarding
        RATING -> com.fenlerel.onboarding_presentation.R.drawable.ratings_onboarding
        LISTS -> com.fenlerel.onboarding_presentation.R.drawable.lists_onboarding
        COLLECTION -> com.fenlerel.onboarding_presentation.R.drawable.collection_onboarding
    }

    fun title(
        interest: SignUpInterest
    ): Int = when (interest) {
        PSN -> com.fenlerel.onboarding_presentation.R.string.psn_trophies
        XBN -> com.fenlerel.onboarding_presentation.R.string.xbn_achievements
        STEAM -> com.fenlerel.onboarding_presentation.R.string.steam_games
        NEWS -> com.fenlerel.onboarding_presentation.R.string.gaming_news
        RATING -> com.fenlerel.onboarding_presentation.R.string.rating_games
        LISTS -> com.fenlerel.onboarding_presentation.R.string.creating_lists
        COLLECTION -> com.fenlerel.onboarding_presentation.R.string.collection_tracking
    }

    /**
     * Toggles one interest. The list keeps its order and length, and only the matching pair's flag
     * flips.
     */
    fun interestSelected(interest: SignUpInterest) {
        val interests = state.interests.first { it.first == interest }
        val selected = interests.second.not()

        val newInterests = state.interests.toMutableList()
        val interestIndex = newInterests.indexOfFirst { it.first == interest }
        newInterests[interestIndex] = interest to selected

        // For example, selecting NEWS makes the button read continue. Deselecting it again, with
        // nothing else chosen, switches the button back to skip.
        val anySelected = newInterests.firstOrNull { it.second } != null
        val text = if (anySelected) {
            UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.continue_txt)
        } else {
            UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.skip)
        }

        state = state.copy(
            interests = newInterests,
            interestsButtonTitle = text
        )
    }

    /**
     * If any interest is selected, the flow goes to the first selected platform in the order PSN,
     * XBN, STEAM, or straight to the avatar screen if none of them is chosen. For example, NEWS
     * plus STEAM tracks page 4 and opens the Steam screen. If nothing is selected, the flow goes
     * through every platform screen, starting at PSN.
     */
    fun interestsCompleted() {
        val navRoute = if (state.interests.firstOrNull { it.second } != null) {
            if (state.interests.firstOrNull { it.first == PSN }?.second == true) {
                useCases.trackPageViewed(page = 2)

                SignUpPsnRoute
            } else if (state.interests.firstOrNull { it.first == XBN }?.second == true) {
                useCases.trackPageViewed(page = 3)

                SignUpXbnRoute
            } else if (state.interests.firstOrNull { it.first == STEAM }?.second == true) {
                useCases.trackPageViewed(page = 4)

                SignUpSteamRoute
            } else {
                SignUpAvatarRoute
            }
        } else {
            useCases.trackPageViewed(page = 2)

            SignUpPsnRoute
        }
        viewModelScope.launch {
            _uiEvent.send(
                UIEvent.Navigate(navRoute)
            )
        }
    }

    /**
     * This uses the same rule as `interestsCompleted`, with PSN already done. With no interests
     * selected it always continues to XBN, keeping the walk through all platforms.
     */
    fun psnCompleted() {
        val navRoute = if (state.interests.firstOrNull { it.second } != null) {
            if (state.interests.firstOrNull { it.first == XBN }?.second == true) {
                useCases.trackPageViewed(page = 3)

                SignUpXbnRoute
            } else if (state.interests.firstOrNull { it.first == STEAM }?.second == true) {
                useCases.trackPageViewed(page = 4)

                SignUpSteamRoute
            } else {
                SignUpAvatarRoute
            }
        } else {
            useCases.trackPageViewed(page = 3)

            SignUpXbnRoute
        }
        viewModelScope.launch {
            _uiEvent.send(
                UIEvent.Navigate(navRoute)
            )
        }
    }

    /**
     * With XBN done, Steam is next if it is selected or if no interest is selected at all.
     * Otherwise the flow goes to the avatar screen.
     */
    fun xbnCompleted() {
        val navRoute = if (state.interests.firstOrNull { it.second } != null) {
            if (state.interests.firstOrNull { it.first == STEAM }?.second == true) {
                useCases.trackPageViewed(page = 4)

                SignUpSteamRoute
            } else {
                SignUpAvatarRoute
            }
        } else {
            useCases.trackPageViewed(page = 4)

            SignUpSteamRoute
        }
        viewModelScope.launch {
            _uiEvent.send(
                UIEvent.Navigate(navRoute)
            )
        }
    }

    /**
     * Steam is the last platform screen, so the flow always continues to avatar selection. No page
     * view is tracked here.
     */
    fun steamCompleted() {
        viewModelScope.launch {
            _uiEvent.send(
                UIEvent.Navigate(SignUpAvatarRoute)
            )
        }
    }

    /**
     * Choosing a built-in avatar clears any uploaded or downloaded bitmap. This lets
     * `userSignUpCompleted` save only the source the user picked last.
     */
    fun avatarSelected(avatar: UserAvatar) {
        state = state.copy(
            selectedAvatar = avatar
        )
        viewModelScope.launch {
            _avatar.emit(null)
        }
    }

    /**
     * An uploaded bitmap replaces both a built-in avatar choice and any platform avatar downloaded
     * earlier.
     */
    fun avatarUploaded(bitmap: Bitmap) {
        state = state.copy(
            selectedAvatar = null
        )
        viewModelScope.launch {
            _avatar.emit(bitmap)
        }
    }

    fun avatarUploadFailed() {
        state = state.copy(
            errorAlert = UIAlert(
                title = UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.avatar_upload_failed_title),
                message = UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.avatar_upload_failed_message)
            )
        )
    }

    /**
     * Moving on requires either a selected built-in avatar or a bitmap, which may come from an
     * upload or a platform download. If neither exists, the step shows an alert and stays on the
     * current screen.
     */
    fun avatarCompleted() {
        val alert = if (state.selectedAvatar == null) {
            if (_avatar.value == null) {
                UIAlert(
                    title = UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.avatar_error_title),
                    message = UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.avatar_error_message)
                )
            } else {
                null
            }
        } else {
            null
        }

        if (alert == null) {
            useCases.trackPageViewed(page = 5)

            // The email is looked up again here in case the collectors ran before an email was
            // available. PSN is tried first, then XBN, and the result may still be blank.
            if (state.extractedEmail.isBlank()) {
                val email = useCases.psnEmail.invoke() ?: ""
                state = state.copy(
                    extractedEmail = email.ifBlank { useCases.xbnEmail() ?: "" }
                )
            }
            viewModelScope.launch {
                _uiEvent.send(
                    UIEvent.Navigate(SignUpCredentialsRoute)
                )
            }
        } else {
            state = state.copy(
                errorAlert = alert
            )
        }
    }

    fun completeSignUp(
        username: String,
        email: String,
        password: String
    ) {
        // Validation runs on every call, even while a request is in flight, so the field errors
        // always match the latest input.
        val isValid = validateForm(
            username = username,
            email = email,
            password = password
        )
        // The loading guard blocks a second concurrent sign-up when the button is tapped
        // repeatedly.
        if (isValid && state.isLoading.not()) {
            setIsLoading(true)
            viewModelScope.launch {
                // The avatar and platform ids are read when the coroutine runs, and any of them
                // may be null if that step was skipped.
                val result = useCases.signUp(
                    username = username,
                    email = email,
                    password = password,
                    avatarId = state.selectedAvatar?.id,
                    psnId = psnUser?.id,
                    xbnId = xbnUser?.xuid,
                    xbnGamertag = xbnUser?.gamerTag,
                    steamId = steamUser?.steamId
                )
                // On failure, loading is cleared and the exception message is shown, or an empty
                // string if it has none. On success, `userSignUpCompleted` clears loading itself
                // after its follow-up calls.
                result.exceptionOrNull()?.let {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.sign_up_failed_alert_title),
                            message = UIText.DynamicString(it.message ?: "")
                        )
                    )
                } ?: run {
                    userSignUpCompleted()
                }
            }
        }
    }

    fun completeSignUpWithGoogle(
        username: String,
        token: String,
    ) {
        val isGoogleFormValid = validateFormForGoogleSignUp(username = username, token = token)
        // The Google path has its own validation, with no email or password. It uses the same
        // guard against overlapping requests.
        if (isGoogleFormValid.not() || state.isLoading) return

        setIsLoading(true)
        viewModelScope.launch {
            val result = useCases.signUpWithGoogle(
                username = username,
                token = token,
                avatarId = state.selectedAvatar?.id,
                psnId = psnUser?.id,
                xbnId = xbnUser?.xuid,
                xbnGamertag = xbnUser?.gamerTag,
                steamId = steamUser?.steamId
            )
            result.exceptionOrNull()?.let {
                state = state.copy(
                    isLoading = false,
                    errorAlert = UIAlert(
                        title = UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.sign_up_failed_alert_title),
                        message = UIText.DynamicString(it.message ?: "")
                    )
                )
            } ?: run {
                userSignUpCompleted()
            }
        }
    }

    fun dismissError() {
        state = state.copy(
            errorAlert = null
        )
    }

    /**
     * Username errors are cleared once the trimmed length reaches 2, which is the minimum
     * `validateForm` enforces. Typing never adds errors; only a submit does.
     */
    fun usernameValueChanged(username: String) {
        if (username.trim().length <= 1) return

        if (state.usernameErrors.isNotEmpty()) {
            state = state.copy(
                usernameErrors = listOf()
            )
        }
    }

    /**
     * This does nothing unless an email error is already showing. The error is cleared as soon as
     * the address passes the same validator used on submit.
     */
    fun emailValueChanged(email: String) {
        if (state.emailErrors.isEmpty()) return

        val isEmailValid = EmailValidator.isValidEmail(value = email)
        if (isEmailValid) {
            state = state.copy(
                emailErrors = listOf()
            )
        }
    }

    /**
     * Password errors are cleared once the trimmed length reaches 6. Like the other change
     * handlers, this one only removes errors.
     */
    fun passwordValueChanged(password: String) {
        if (password.trim().length <= 5) return

        if (state.passwordErrors.isNotEmpty()) {
            state = state.copy(
                passwordErrors = listOf()
            )
        }
    }

    /**
     * Builds one error list per field and writes all three to state, so fields that are now valid
     * lose their old errors. The result is true only when all three lists are empty.
     */
    private fun validateForm(
        username: String,
        email: String,
        password: String
    ): Boolean {
        val usernameErrors = mutableListOf<UIText>()
        val emailErrors = mutableListOf<UIText>()
        val passwordErrors = mutableListOf<UIText>()

        if (username.trim().length < 2) {
            usernameErrors += UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.username_min_length)
        }

        val isEmailValid = EmailValidator.isValidEmail(value = email)
        if (isEmailValid.not()) {
            emailErrors += UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.invalid_email_error)
        }

        // This compares the raw length, so leading and trailing spaces count toward the minimum of
        // 6.
        if (password.length < 6) {
            passwordErrors += UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.password_min_length)
        }

        state = state.copy(
            usernameErrors = usernameErrors,
            emailErrors = emailErrors,
            passwordErrors = passwordErrors
        )

        return if (
            usernameErrors.isEmpty() &&
            emailErrors.isEmpty() &&
            passwordErrors.isEmpty()
        ) {
            true
        } else {
            false
        }
    }

    /**
     * The Google form has no email or password fields, so their errors are reset to empty.
     */
    private fun validateFormForGoogleSignUp(
        username: String,
        token: String
    ): Boolean {
        val usernameErrors = mutableListOf<UIText>()

        if (username.trim().length < 2) {
            usernameErrors += UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.username_min_length)
        }

        // A blank token is reported as an alert rather than a field error. A non-blank token sets
        // `errorAlert` to null, which also dismisses any previous alert.
        val alertError = if (token.isBlank()) {
            UIAlert(
                title = UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.google_sign_up_failed_title),
                message = UIText.StringResource(com.fenlerel.onboarding_presentation.R.string.please_try_again)
            )
        } else {
            null
        }

        state = state.copy(
            errorAlert = alertError,
            usernameErrors = usernameErrors,
            emailErrors = listOf(),
            passwordErrors = listOf(),
        )

        return usernameErrors.isEmpty() && alertError == null
    }

    /**
     * These calls run one after another in the sign-up coroutine. Loading is cleared and Success
     * is emitted only after the avatar, display settings and connections calls have returned.
     */
    private suspend fun userSignUpCompleted() {
        // Save avatar
        avatar.value?.let {
            useCases.saveAvatar(avatar = it)
        }

        // Save display settings
        val displaySettings = state.interests.filter { it.second }.map { it.first }
        // Only the selected interests are saved, in enum order. For example, STEAM and NEWS
        // selected are saved as NEWS, STEAM, in whatever order they are declared in the enum.
        useCases.updateDisplaySettings(
            interests = displaySettings
        )

        // Create connections
        useCases.createConnections()

        // Update state
        setIsLoading(false)
        // Success is sent after loading is cleared, so the UI never receives it while still
        // showing progress.
        _uiEvent.send(UIEvent.Success)
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(
            isLoading = isLoading
        )
    }

    /**
     * The `id` is passed through to `downloadAvatar` together with the URL. Each platform passes
     * its own id.
     */
    private fun loadAvatarUrl(url: String?, id: String) {
        // Skip if no URL provided
        if (url.isNullOrBlank()) {
            return
        }

        // Don't override existing bitmap from avatar selection
        if (_avatar.value != null || state.selectedAvatar != null) {
            return
        }

        // The checks are repeated inside the callback because the user may upload or pick an
        // avatar while the download is still running.
        useCases.downloadAvatar(url, id) { result ->
            result.onSuccess { bitmap ->
                // Only set if we still don't have a bitmap (user didn't select via other means)
                if (_avatar.value == null && state.selectedAvatar == null) {
                    // The callback is not a suspend context, so the emit is launched in
                    // `viewModelScope`.
                    viewModelScope.launch {
                        _avatar.emit(bitmap)
                    }
                }
            }
        }
    }
}
