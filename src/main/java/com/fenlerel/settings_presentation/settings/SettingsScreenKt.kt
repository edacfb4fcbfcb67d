/*
 * Draws the settings screen from the view model's state: a header, then a scrolling list made of
 * an optional pro advert and the game services, preferences and app info sections. Row taps become
 * `SettingsEvent`s passed to `model.onEvent`, except the support row, which opens a bottom sheet
 * held in local state. Two effects collect one-off events from the model and turn them into
 * navigation, email, URL opening or the caller's login callbacks. A loading screen, the support
 * sheet and a sign-out prompt are added after the list whenever the state or local flag calls for
 * them.
 */
package com.fenlerel.settings_presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.extensions.safeOpenUrl
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.utils.ExternalEmailUtil
import com.fenlerel.core_ui.components.alert.Prompt
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.extensions.bottomNavGradient
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_domain.model.SettingType
import com.fenlerel.settings_presentation.components.SectionHeader
import com.fenlerel.settings_presentation.components.SettingsHeader
import com.fenlerel.settings_presentation.components.SupportOptions
import com.fenlerel.settings_presentation.R
import com.fenlerel.store_presentation.components.ProSubscriptionAdvert

/**
 * `model` defaults to a Hilt-provided instance, so callers usually pass only `paddingValues` and
 * the navigation and login callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    model: SettingsViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    paddingValues: PaddingValues,
    onPsnLogin: () -> Unit,
    onXbnLogin: () -> Unit,
    onSteamLogin: () -> Unit
) {
    val context = LocalContext.current
    val state = model.state
    val colors = LocalAreaXColors.current
    // The gradient is sized from the bottom padding, the same value used as the list's bottom
    // content padding, so the fade and the last rows line up with the area the padding reserves.
    val brush = Brush.bottomNavGradient(paddingValues.calculateBottomPadding(), LocalConfiguration.current)
    // With `skipPartiallyExpanded` set, the support sheet is either fully expanded or hidden and
    // has no half-open position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // `rememberSaveable` keeps the sheet's open flag across configuration changes such as
    // rotation, unlike plain `remember`.
    var isSupportOptionsOpen by rememberSaveable { mutableStateOf(false) }

    // The constant key means collection starts once when the screen enters composition and is
    // cancelled only when it leaves. Event types other than `Navigate`, `Email` and `OpenUrl` are
    // ignored.
    LaunchedEffect(true) {
        model.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.Email -> ExternalEmailUtil.sendEmail(
                    recipient = event.email,
                    context = context
                )
                is UIEvent.OpenUrl -> context.safeOpenUrl(event.url)
                else -> Unit
            }
        }
    }

    // Settings-specific events are collected separately, and each login request is handed to the
    // matching caller callback; any other `SettingsUiEvent` is ignored.
    LaunchedEffect(true) {
        model.settingsUiEvent.collect { event ->
            when (event) {
                is SettingsUiEvent.LoginPsn -> onPsnLogin()
                is SettingsUiEvent.LoginXbn -> onXbnLogin()
                is SettingsUiEvent.LoginSteam -> onSteamLogin()
                else -> Unit
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
    ) {
        SettingsHeader(title = stringResource(id = R.string.settings), paddingValues = paddingValues)

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdge(brush = brush),
            contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())
        ) {
            // The advert item exists only while `displayProTour` is true, and its fixed key keeps
            // it a single stable item whenever it is present.
            if (state.displayProTour) {
                item(key = "pro_tour_advert") {
                    Spacer(modifier = Modifier.height(20.dp))
                    HorizontalDivider(
                        modifier = Modifier.height(0.5.dp),
                        color = colors.dividerColor
                    )
                    ProSubscriptionAdvert {
                        model.onEvent(SettingsEvent.OnProSubscriptionSelected)
                    }
                    HorizontalDivider(
                        modifier = Modifier.height(0.5.dp),
                        color = colors.dividerColor
                    )
                }
            }
            item(
                contentType = "header"
            ) {
                SectionHeader(title = stringResource(id = R.string.game_services), state.displayProTour)
            }
            // Rows are built by index so that the last row can be found: with 3 services, indices
            // 0 and 1 get a divider and index 2 does not. An empty list adds no rows, but the
            // section header still shows.
            items(
                state.services.size
            ) { index ->
                val item = state.services[index]
                GameServiceRow(
                    icon = item.icon,
                    service = item.serviceName.asString(context),
                    username = item.username,
                    isLoggedIn = item.isLoggedIn,
                    avatarUrl = item.avatarUrl,
                    avatarId = item.avatarId,
                    divider = index < state.services.size - 1
                ) {
                    // Only the row's `service` value is sent, not the whole row item.
                    model.onEvent(SettingsEvent.OnServiceSelected(item.service))
                }
            }
            item(
                contentType = "header"
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                SectionHeader(title = stringResource(id = R.string.preferences), large = false)
            }
            items(
                state.preferences.size
            ) { index ->
                val item = state.preferences[index]
                // The preference rows use the same index rule for dividers, and the whole
                // `SettingType` item is sent to the model on tap.
                SettingsRow(
                    icon = item.icon,
                    title = stringResource(id = item.title),
                    divider = index < state.preferences.size - 1
                ) {
                    model.onEvent(SettingsEvent.OnSettingSelected(item))
                }
            }
            item(
                contentType = "header"
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                SectionHeader(title = stringResource(id = R.string.app_info), large = false)
            }
            items(
                state.appInfo.size
            ) { index ->
                val item = state.appInfo[index]
                SettingsRow(
                    icon = item.icon,
                    title = stringResource(id = item.title),
                    divider = index < state.appInfo.size - 1
                ) {
                    // Support is handled inside the screen by opening the bottom sheet, so the
                    // model never gets `OnSettingSelected` for `SUPPORT`; all other app info types
                    // are sent to the model.
                    if (item == SettingType.SUPPORT) {
                        isSupportOptionsOpen = true
                    } else {
                        model.onEvent(SettingsEvent.OnSettingSelected(item))
                    }
                }
            }
        }
    }

    // The loading screen is added alongside the list rather than replacing it, so the list stays
    // composed while `isLoading` is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    if (isSupportOptionsOpen) {
        // The empty drag handle and zero content insets leave all spacing to `SupportOptions`,
        // which gets `paddingValues` itself. Swiping or tapping outside clears the flag through
        // `onDismissRequest`.
        ModalBottomSheet(
            onDismissRequest = {
                isSupportOptionsOpen = false
            },
            sheetState = sheetState,
            dragHandle = { },
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
        ) {
            // Each option clears the open flag before it sends its event, so the sheet closes
            // whatever the model does next.
            SupportOptions(
                paddingValues = paddingValues,
                onDiscordClicked = {
                    isSupportOptionsOpen = false
                    model.onEvent(SettingsEvent.OnDiscordSelected)
                },
                onEmailClicked = {
                    isSupportOptionsOpen = false
                    model.onEvent(SettingsEvent.OnEmailSupportSelected)
                }
            )
        }
    }

    // The prompt is shown whenever `signOutAlert` is non-null. Dismissing only sends
    // `OnDismissAlert`, so it stays on screen until the model sets the alert back to null.
    state.signOutAlert?.let { signOutAlert ->
        Prompt(
            title = signOutAlert.title.asString(context),
            message = signOutAlert.message.asString(context),
            actions = signOutAlert.actions
        ) {
            model.onEvent(SettingsEvent.OnDismissAlert)
        }
    }
}
