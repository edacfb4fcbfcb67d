/*
 * Shows the Steam sign-in page in a WebView and renders loading, error and cookie-deletion states
 * from the view model's state. When the browser is redirected to the store outside any login path,
 * it reports OnLoggedIn to the model. Once state.loggedIn is true, it calls checkSteamIdCookie
 * every second. Navigation and snackbar requests come back from the model through uiEvent, which
 * is collected for as long as the screen is composed.
 */
package com.fenlerel.steam_network_presentation.login

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberWebViewState
import kotlinx.coroutines.launch

private const val STEAM_STORE = "https://store.steampowered.com"

@Composable
fun SteamLoginScreen(
    model: SteamLoginViewModel = hiltViewModel(),
    snackbarHostState : SnackbarHostState,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    paddingValues: PaddingValues
) {
    val context = LocalContext.current
    val state = model.state

    // The constant key starts the collector once per composition, so recomposing does not restart
    // it or drop events.
    LaunchedEffect(true) {
        model.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is UIEvent.Navigate -> onNavigate(uiEvent)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.ShowSnackbar -> {
                    // Leave the screen first. Leaving cancels this effect, so the snackbar is
                    // shown in the activity's scope, where it stays until it is dismissed.
                    onNavigateUp()
                    (context.getActivity() as ComponentActivity).lifecycleScope.launch {
                        // FAILURE snackbars stay up for the Long duration and all other types for
                        // the Short one.
                        snackbarHostState.showSnackbar(
                            message = uiEvent.message.asString(context),
                            actionLabel = null,
                            withDismissAction = false,
                            duration = if (uiEvent.type == SnackbarType.FAILURE) SnackbarDuration.Long else SnackbarDuration.Short
                        )
                    }
                }
                else -> {}
            }
        }
    }

    // The polling loop has no exit of its own. It stops only when loggedIn turns false or the
    // screen leaves composition, because either one cancels the effect.
    if (state.loggedIn) {
        // Poll every second until the Steam ID cookie is available
        LaunchedEffect(true) {
            while (true) {
                model.checkSteamIdCookie()
                kotlinx.coroutines.delay(1000)
            }
        }
    }

    // The initial page comes from state.url.
    val webViewState = rememberWebViewState(state.url)
    // The client is remembered so every recomposition reuses one instance. That instance holds the
    // same model reference.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // A redirect to the store (outside the login flow) means the sign-in succeeded
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                return if (request?.url.toString().contains(STEAM_STORE) && !request?.url.toString().contains("login")) {
                    model.onEvent(SteamLoginEvent.OnLoggedIn)
                    true
                } else {
                    false
                }
            }
        }
    }

    // The WebView is removed from composition while cookies are being deleted. It is recreated
    // once isDeletingCookies is false again.
    if (!state.isDeletingCookies) {
        // In onCreated, JavaScript is turned on, mixed HTTP content on HTTPS pages is blocked, and
        // pages cannot open extra windows. Only the top and bottom padding from the scaffold are
        // applied.
        WebView(
            state = webViewState,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            onCreated = {
                it.settings.javaScriptEnabled = true
                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                it.settings.setSupportMultipleWindows(false)
            },
            client = webClient
        )
    }

    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays visible until dismissal sends OnDismissErrorAlert, which lets the model
    // clear errorAlert.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                model.onEvent(SteamLoginEvent.OnDismissErrorAlert)
            }
        )
    }
}
