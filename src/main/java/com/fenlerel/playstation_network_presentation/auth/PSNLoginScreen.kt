/*
 * Shows the sign-in page in a WebView and turns its navigation into view model events carrying the
 * chosen account's email and the grant code. A remembered client handles each URL load. It saves
 * the current page's cookies to the view model's map, reads a title element by script once a page
 * has started, takes any code query parameter, and then decides whether the load may proceed. The
 * WebView appears only when cookie deletion is not in progress. An error alert in state shows a
 * dialog whose dismissal is sent back as an event.
 */
package com.fenlerel.playstation_network_presentation.auth

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberWebViewState

@Composable
fun PSNLoginScreen(
    snackbarHostState: SnackbarHostState,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    paddingValues: PaddingValues,
    viewModel: PSNLoginViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // Keyed on a constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(
            UIEventCollector(
                onNavigate = onNavigate,
                onNavigateUp = onNavigateUp,
                snackbarHostState = snackbarHostState,
                context = context
            )
        )
    }

    // The redirect_uri uses a custom scheme, which shouldOverrideUrlLoading below refuses to load
    // after reading the code from it.
    val webViewState = rememberWebViewState("https://ca.account.sony.com/api/authz/v3/oauth/authorize?extraQueryParams=%7B%0A%20%20%20%20PlatformPrivacyWs1%20%3D%20minimal%3B%0A%7D&token_format=jwt&access_type=offline&ui=pr&darkmode=true&app_context=inapp_ios&client_id=YOUR_CLIENT_ID&device_base_font_size=10&device_profile=mobile&elements_visibility=no_aclink&no_captcha=true&redirect_uri=com.scee.psxandroid.scecompcall://redirect&response_type=code&scope=psn:mobile.v2.core&service_entity=urn%3Aservice-entity%3Apsn&service_logo=ps&smcid=psapp%253Asettings-entrance&support_scheme=sneiprls&cid=579c473b-020e-449a-8f11-9533f77da025&duid=YOUR_DEVICE_ID&auth_ver=v3")
    var pageLoaded = remember { false }
    val state = viewModel.state

    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageStarted(
                view: WebView,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                pageLoaded = true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Save cookies on each page load
                view?.url?.let {
                    // Keyed by the page being left (view.url), not the requested URL, so a repeat
                    // visit to a page overwrites its earlier cookie string.
                    viewModel.storedCookies[it] =
                        CookieManager.getInstance().getCookie(view.url)
                }

                // Get the email for the account that was selected.
                if (pageLoaded) {
                    view?.evaluateJavascript(
                        "document.getElementsByClassName('psw-t-title-s')[0].outerText;",
                        fun(value: String) {
                            // evaluateJavascript returns the result JSON-encoded, so a missing
                            // element gives "null"; requiring an @ keeps non-email titles out, and
                            // the event may fire on several loads.
                            if (value.contains("@")) {
                                viewModel.onEvent(PSNLoginEvent.OnEmailExtracted(value))
                            }
                        }
                    )
                }

                // Get the grant code after a successful login
                if (request?.url?.queryParameterNames?.contains("code") == true) {
                    val grantCode = request.url.getQueryParameter("code")
                    // A code parameter with an empty value, such as ?code=, is not sent on.
                    if (!grantCode.isNullOrBlank()) {
                        viewModel.onEvent(PSNLoginEvent.OnGrantCodeReceived(grantCode))
                    }
                }

                return  if (
                    request?.url.toString().startsWith("com.playstation.playstationapp") ||
                    !URLUtil.isNetworkUrl(
                        request?.url?.toString() ?: ""
                    )
                ) {
                    true
                } else {
                    false
                }
            }
        }
    }

    // The state starts with isDeletingCookies true, so the WebView and its first request appear
    // only once the view model sets it false.
    if (!state.isDeletingCookies) {
        WebView(
            state = webViewState,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            client = webClient,
            onCreated = {
                it.settings.javaScriptEnabled = true
                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                it.settings.setSupportMultipleWindows(false)
            }
        )
    }

    if (state.isLoading) {
    }

    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { viewModel.onEvent(PSNLoginEvent.OnDismissAlert) }
        )
    }
}
