/*
 * Backs the settings screen: it holds a Compose-observable SettingsState, turns SettingsEvents
 * into one-off navigation, URL, email or login events, and keeps the linked game-service rows in
 * step with the logged-in user. The init block builds the service rows once, then watches each
 * service's live user and the premium tier, and changes state only when a new value disagrees with
 * what is shown. Service taps either open a sign-out prompt, whose actions feed back into onEvent
 * and logout, or emit a login request on a separate channel. While a logout sets isLoading,
 * onEvent ignores every event.
 */
package com.fenlerel.settings_presentation.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.settings_domain.model.SettingType
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.navigation.AccountSettingsRoute
import com.fenlerel.settings_presentation.navigation.CollectionSettingsRoute
import com.fenlerel.settings_presentation.navigation.CompletedGamesSettingsRoute
import com.fenlerel.settings_presentation.navigation.CustomListsSettingsRoute
import com.fenlerel.settings_presentation.navigation.NewsSettingsRoute
import com.fenlerel.settings_presentation.navigation.NotificationSettingsRoute
import com.fenlerel.settings_presentation.navigation.PSNSettingsRoute
import com.fenlerel.settings_presentation.navigation.ProfileLayoutSettingsRoute
import com.fenlerel.settings_presentation.navigation.RatingsSettingsRoute
import com.fenlerel.settings_presentation.navigation.SteamSettingsRoute
import com.fenlerel.settings_presentation.navigation.TagsSettingsRoute
import com.fenlerel.settings_presentation.navigation.XBNSettingsRoute
import com.fenlerel.store_presentation.navigation.ProSubscriptionRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.fenlerel.core_ui.R as CoreR

/**
 * Reads the current user, linked service accounts and premium tier from LoggedInUserRepository,
 * and uses UserImageRepository only to build the avatar URL in reloadServices.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val loggedInUser: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository
) : ViewModel() {

    /**
     * Every change replaces state with a copy, so Compose sees a new value. services is not set
     * here and is filled by reloadServices in init. displayProTour is seeded from the tier at
     * construction and is true only for BASIC.
     */
    var state by mutableStateOf(
        SettingsState(
            preferences = listOf(
                SettingType.PSN,
                SettingType.XBN,
                SettingType.STEAM,
                SettingType.HOME,
                SettingType.PROFILE_ITEMS,
                SettingType.LISTS,
                SettingType.COLLECTION,
                SettingType.RATINGS,
                SettingType.COMPLETED_GAMES,
                SettingType.NOTIFICATIONS,
                SettingType.TAGS
            ),
            account = emptyList(),
            appInfo = listOf(SettingType.SUPPORT, SettingType.TERMS, SettingType.PRIVACY),
            displayProTour = loggedInUser.premiumTier() == PremiumTier.BASIC
        )
    )

    /**
     * Unbuffered channel: send suspends until the screen collects, and receiveAsFlow hands each
     * event to a single collector, so navigation and URL events are consumed once and not
     * replayed.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Carries only the LoginPsn, LoginXbn and LoginSteam requests emitted from onEvent, separate
     * from the generic uiEvent stream.
     */
    private val _settingsUiEvent = Channel<SettingsUiEvent>()
    val settingsUiEvent = _settingsUiEvent.receiveAsFlow()

    init {
        // Must run before the collectors below, because each one looks up its row with first,
        // which throws if services holds no matching item.
        reloadServices()

        // Reload the service items only when a service's login state changes
        viewModelScope.launch {
            loggedInUser.psnUserLive().asFlow().collect {
                val existingService = state.services.first { it.service == GameService.PSN }

                // Example: the PSN row shows logged out and the live user turns non-null, so the
                // rows are rebuilt. A repeated non-null emission while the row already shows
                // logged in does nothing.
                if (it != null && !existingService.isLoggedIn ||
                    it == null && existingService.isLoggedIn) {
                    reloadServices()
                }
            }
        }
        viewModelScope.launch {
            // Same login-change check as for PSN, compared against the XBN row.
            loggedInUser.xbnUserLive().asFlow().collect {
                val existingService = state.services.first { it.service == GameService.XBN }

                if (it != null && !existingService.isLoggedIn ||
                    it == null && existingService.isLoggedIn) {
                    reloadServices()
                }
            }
        }
        viewModelScope.launch {
            // Same login-change check, compared against the STEAM row.
            loggedInUser.steamUserLive().asFlow().collect {
                val existingService = state.services.first { it.service == GameService.STEAM }

                if (it != null && !existingService.isLoggedIn ||
                    it == null && existingService.isLoggedIn) {
                    reloadServices()
                }
            }
        }
        viewModelScope.launch {
            loggedInUser.premiumTierLive().asFlow().collect {
                // Copies only on a mismatch. With displayProTour true, a PRO emission sets it
                // false; with it false, a BASIC emission sets it true. Any other tier value leaves
                // state untouched.
                if ((it == PremiumTier.PRO && state.displayProTour) ||
                    (it == PremiumTier.BASIC && !state.displayProTour)
                ) {
                    state = state.copy(
                        displayProTour = it == PremiumTier.BASIC
                    )
                }
            }
        }
    }

    fun onEvent(event: SettingsEvent) {
        // While a logout is running, every event is dropped, including OnDismissAlert. For that
        // reason logout dismisses the alert before it raises the flag.
        if (state.isLoading) return

        when (event) {
            is SettingsEvent.OnDiscordSelected -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.OpenUrl("https://discord.gg/examplecode"))
                }
            }
            is SettingsEvent.OnEmailSupportSelected -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Email("support@company.example"))
                }
            }
            is SettingsEvent.OnDismissAlert -> {
                state = state.copy(signOutAlert = null)
            }
            is SettingsEvent.OnProSubscriptionSelected -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(ProSubscriptionRoute))
                }
            }
            is SettingsEvent.OnSettingSelected -> {
                when (event.setting) {
                    SettingType.PRIVACY -> {
                        viewModelScope.launch {
                            _uiEvent.send(UIEvent.OpenUrl("https://www.company.example/privacy"))
                        }
                    }
                    SettingType.TERMS -> {
                        viewModelScope.launch {
                            _uiEvent.send(UIEvent.OpenUrl("https://www.company.example/terms-of-service"))
                        }
                    }
                    else -> {
                        // route returns null for settings that have no screen here, such as
                        // SUPPORT, so selecting them emits nothing.
                        route(event.setting)?.let {
                            viewModelScope.launch { _uiEvent.send(UIEvent.Navigate(it)) }
                        }
                    }
                }
            }
            is SettingsEvent.OnServiceSelected -> {
                // For PSN, XBN and STEAM, a linked account opens the sign-out prompt and a missing
                // one sends a login request to settingsUiEvent. AREAX always navigates to account
                // settings, and other services are ignored.
                when (event.service) {
                    GameService.AREAX -> {
                        viewModelScope.launch { _uiEvent.send(UIEvent.Navigate(AccountSettingsRoute)) }
                    }
                    GameService.PSN -> {
                        // The repository is queried at tap time instead of reading the row's
                        // isLoggedIn, so the choice follows the current account even if the row
                        // has not been rebuilt yet.
                        loggedInUser.psnUser()?.let {
                            displayLogoutAlert(GameService.PSN)
                        } ?: viewModelScope.launch {
                            _settingsUiEvent.send(SettingsUiEvent.LoginPsn)
                        }
                    }
                    GameService.XBN -> {
                        loggedInUser.xbnUser()?.let {
                            displayLogoutAlert(GameService.XBN)
                        } ?: viewModelScope.launch {
                            _settingsUiEvent.send(SettingsUiEvent.LoginXbn)
                        }
                    }
                    GameService.STEAM -> {
                        loggedInUser.steamUser()?.let {
                            displayLogoutAlert(GameService.STEAM)
                        } ?: viewModelScope.launch {
                            _settingsUiEvent.send(SettingsUiEvent.LoginSteam)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Rebuilds all four service rows from the repository in a fixed order: AREAX, PSN, XBN, STEAM.
     * Each linked user is read afresh; a missing user gives empty name and avatar URL and
     * isLoggedIn false.
     */
    fun reloadServices() {
        val userImageUrl = userImageRepository.imageUrl(
            type = UserImageType.AVATAR,
            userId = loggedInUser.userId()
        )

        val username = loggedInUser.user()?.username.orEmpty()
        // Matches the user's avatarId against the Avatars list. With no user or no match, avatar
        // is null and the row's avatarId is null too.
        val avatar = Avatars.avatars.firstOrNull { it.id == loggedInUser.user()?.avatarId }

        state = state.copy(
            services = listOf(
                SettingServiceItem(
                    service = GameService.AREAX,
                    serviceName = UIText.DynamicString("Area X"),
                    icon = CoreR.drawable.area_x_logo,
                    username = username,
                    avatarUrl = userImageUrl,
                    isLoggedIn = true,
                    avatarId = avatar?.imageResource
                ),
                SettingServiceItem(
                    service = GameService.PSN,
                    serviceName = UIText.DynamicString("PlayStation Network"),
                    icon = CoreR.drawable.psn_logo_small,
                    username = loggedInUser.psnUser()?.onlineId.orEmpty(),
                    avatarUrl = loggedInUser.psnUser()?.smallestAvatarUrl().orEmpty(),
                    isLoggedIn = loggedInUser.psnUser() != null
                ),
                SettingServiceItem(
                    service = GameService.XBN,
                    serviceName = UIText.DynamicString("Xbox Network"),
                    icon = CoreR.drawable.xbn_logo,
                    username = loggedInUser.xbnUser()?.gamerTag.orEmpty(),
                    avatarUrl = loggedInUser.xbnUser()?.avatarUrl.orEmpty(),
                    isLoggedIn = loggedInUser.xbnUser() != null
                ),
                SettingServiceItem(
                    service = GameService.STEAM,
                    serviceName = UIText.DynamicString("Steam"),
                    icon = CoreR.drawable.steam_logo,
                    username = loggedInUser.steamUser()?.personaName.orEmpty(),
                    avatarUrl = loggedInUser.steamUser()?.avatarUrl.orEmpty(),
                    isLoggedIn = loggedInUser.steamUser() != null
                )
            )
        )
    }

    /**
     * Maps a setting to its navigation route object. A null result means the setting has no route
     * in this view model, which covers SUPPORT, TERMS and PRIVACY.
     */
    private fun route(settingType: SettingType): Any? = when(settingType) {
        SettingType.PSN -> PSNSettingsRoute
        SettingType.XBN -> XBNSettingsRoute
        SettingType.STEAM -> SteamSettingsRoute
        SettingType.HOME -> NewsSettingsRoute
        SettingType.PROFILE_ITEMS -> ProfileLayoutSettingsRoute
        SettingType.LISTS -> CustomListsSettingsRoute
        SettingType.COLLECTION -> CollectionSettingsRoute
        SettingType.RATINGS -> RatingsSettingsRoute
        SettingType.COMPLETED_GAMES -> CompletedGamesSettingsRoute
        SettingType.NOTIFICATIONS -> NotificationSettingsRoute
        SettingType.TAGS -> TagsSettingsRoute
        else -> null
    }

    private fun displayLogoutAlert(service: GameService) {
        // Picks the sign-out message for the chosen service. Only PSN, XBN and STEAM reach this
        // function from onEvent.
        val message = when(service) {
            GameService.PSN -> {
                UIText.StringResource(resId = R.string.sign_out_psn_message)
            }
            GameService.XBN -> {
                UIText.StringResource(resId = R.string.sign_out_xbn_message)
            }
            GameService.STEAM -> {
                UIText.StringResource(resId = R.string.sign_out_steam_message)
            }
            else -> UIText.DynamicString("")
        }

        // Both actions close over this view model. Cancel goes through onEvent to clear
        // signOutAlert, and the destructive action calls logout with the same service.
        val promptData = PromptData(
            title = UIText.StringResource(resId = R.string.sign_out),
            message = message,
            actions = listOf(
                PromptAction(
                    title = UIText.StringResource(resId = R.string.cancel),
                    action = { onEvent(SettingsEvent.OnDismissAlert) },
                    type = PromptActionType.DISMISS
                ),
                PromptAction(
                    title = UIText.StringResource(resId = R.string.sign_out),
                    action = { logout(service) },
                    type = PromptActionType.DESTRUCTIVE
                )
            )
        )

        // A non-null signOutAlert is what shows the prompt; OnDismissAlert sets it back to null.
        state = state.copy(
            signOutAlert = promptData
        )
    }

    private fun logout(service: GameService) {
        // Dismissing comes first because onEvent returns early once isLoading is true, so with the
        // two calls swapped the alert would stay open.
        onEvent(SettingsEvent.OnDismissAlert)
        setIsLoading(true)

        // launch returns at once, so isLoading stays true until the chosen service's logout call
        // returns. AREAX and other services skip straight to clearing the flag.
        viewModelScope.launch {
            when(service) {
                GameService.PSN -> loggedInUser.logoutPsn()
                GameService.XBN -> loggedInUser.logoutXbn()
                GameService.STEAM -> loggedInUser.logoutSteam()
                else -> {}
            }

            setIsLoading(false)
        }
    }

    /**
     * Public, so loading can also be toggled from outside. Each call replaces state with a copy,
     * which blocks or reopens onEvent.
     */
    fun setIsLoading(isLoading: Boolean) {
        state = state.copy(
            isLoading = isLoading
        )
    }
}
