/*
 * Shows a Microsoft account sign-in page in a WebView and passes what it finds to
 * XBNLoginViewModel. A remembered web client checks each URL the page tries to load. It reads the
 * signed-in e-mail through JavaScript, and once a login.live.com redirect carries both tokens it
 * parses them and sends them as events. The view model answers in two ways: through state, which
 * switches between the WebView, a loading screen and an error alert, and through a one-shot UI
 * event stream that this screen turns into navigation or a snackbar.
 */
package com.fenlerel.xbox_network_presentation.auth

import android.graphics.Bitmap
import android.util.Log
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

@Composable
fun XBNLoginScreen(
    model: XBNLoginViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    paddingValues: PaddingValues
) {
    val context = LocalContext.current
    // The key is a constant, so collection starts once when the screen enters composition and runs
    // until it leaves, not again on each recomposition.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is UIEvent.ShowSnackbar -> {
                    // Navigating up first leaves the screen straight away. Leaving cancels this
                    // effect, so the snackbar is shown in the activity's scope, where it stays
                    // until it is dismissed.
                    onNavigateUp()
                    (context.getActivity() as ComponentActivity).lifecycleScope.launch {
                        snackbarHostState.showSnackbar(
                            message = uiEvent.message.asString(context),
                            duration = when (uiEvent.type) {
                                // Failure snackbars stay on screen longer, and every other
                                // snackbar type is short.
                                SnackbarType.FAILURE -> SnackbarDuration.Long
                                else -> SnackbarDuration.Short
                            }
                        )
                    }
                }
                is UIEvent.Navigate -> {
                    onNavigate(uiEvent)
                }
                is UIEvent.NavigateUp -> {
                    onNavigateUp()
                }
                else -> { }
            }
        }
    }
    // response_type=token asks for the tokens to come back directly in the redirect to the desktop
    // URL, and shouldOverrideUrlLoading below parses them out of that URL.
    val webViewState = rememberWebViewState(
        url = "https://login.live.com/oauth20_authorize.srf" +
                "?client_id=YOUR_CLIENT_ID" +
                "&redirect_uri=https://login.live.com/oauth20_desktop.srf" +
                "&response_type=token" +
                "&display=touch" +
                "&scope=service::user.auth.xboxlive.com::MBI_SSL" +
                "&locale=en"
    )

    val state = model.state
    // Remembered so that one client instance survives recomposition. It keeps the model and
    // context from the first composition.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Read the signed-in account's e-mail from the login page
                view?.let { safeView ->
                    safeView.evaluateJavascript(
                        """document.getElementById('userDisplayName').title;""".trimIndent()
                    ) { email ->
                        Log.d("EXTRACTED_EMAIL", "XBN email 1: $email")
                        // evaluateJavascript returns the value JSON-encoded, and a missing element
                        // gives null, so only results containing "@" are forwarded.
                        if (email.contains("@")) {
                            Log.d("EXTRACTED_EMAIL", "XBN email 2: $email")
                            model.onEvent(XBNLoginEvent.OnEmailExtracted(email))
                        }
                    }
                }

                // The redirect URL carries both tokens as "&"-separated parameters
                val requestUrl = request?.url
                val accessCode = requestUrl.toString()
                // Only an https navigation to login.live.com whose URL names both tokens is
                // parsed. Every other navigation just loads.
                if (requestUrl?.scheme == "https" &&
                    requestUrl.host == "login.live.com" &&
                    accessCode.contains("access_token") && accessCode.contains("refresh_token")
                ) {
                    var accessToken: String? = null
                    var refreshToken: String? = null
                    // Example: "…srf#access_token=AAA&token_type=bearer&refresh_token=BBB" splits
                    // into three parts. The first gives AAA as the text after "access_token=", the
                    // last gives BBB, and the middle part is skipped.
                    accessCode.split("&").forEach {
                        if (it.contains("access_token")) {
                            accessToken = it.split("access_token=").last()
                        } else if (it.contains("refresh_token")) {
                            refreshToken = it.split("refresh_token=").last()
                        }
                    }
                    // Both tokens must be found. orEmpty only satisfies the type checker, because
                    // vars assigned inside the lambda cannot be smart-cast.
                    if (accessToken != null && refreshToken != null) {
                        model.onEvent(
                            XBNLoginEvent.OnTokensRetrieved(
                                accessToken = accessToken.orEmpty(),
                                refreshToken = refreshToken.orEmpty(),
                                context = context
                            )
                        )
                    }
                }
                // Returning false lets the WebView load every URL itself, including the token
                // redirect.
                return false
            }
        }
    }

    // isDeletingCookies starts true, so the page is created only after the view model turns it
    // off. Until then the loading screen below is shown instead.
    if (state.isDeletingCookies.not()) {
        // JavaScript must stay enabled for the e-mail lookup done in the client above.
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

    if (state.isLoading || state.isDeletingCookies) {
        LoadingScreen()
    }

    // Dismissing sends an event to the view model and does not hide the alert locally. The alert
    // stays up until the state's errorAlert changes.
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { model.onEvent(XBNLoginEvent.OnDismissErrorAlert) }
        )
    }
}
