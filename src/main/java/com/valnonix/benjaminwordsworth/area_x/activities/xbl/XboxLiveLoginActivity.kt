/*
 * Runs an OAuth sign-in for Xbox Live inside a WebView and hands the resulting tokens to a view
 * model. onCreate sets up the WebView and calls reloadForm, which clears cookies and loads the
 * authorize page. The nested client watches each navigation, tries to read the signed-in email
 * from the page, and parses the access and refresh tokens out of the redirect URL. tokensRetrieved
 * blocks input while the view model checks the tokens, then on the main thread either shows an
 * error and restarts the form or caches the email and closes the screen. pageLoaded and
 * extractedEmail are shared between the client and the activity.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.xbl

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveLoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XboxLiveLoginActivity : AppCompatActivity() {
    lateinit var loadingSpinner: ProgressBar
    lateinit var webView: WebView
    /**
     * Set once any page finishes loading; until then extractEmailFromForm does nothing.
     */
    private var pageLoaded = false
    private val viewModel = XboxLiveLoginViewModel(LoggedInUser.xblAuthService)
    /**
     * Filled asynchronously by extractEmailFromForm; stays null if no scraped value contained "@".
     */
    var extractedEmail: String? = null

    val webClient = XBLWebViewClient()

    inner class XBLWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            pageLoaded = true
        }

        // Runs on every navigation the page requests; returning false lets the WebView load the
        // URL as usual, so token extraction only observes it.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()

            // Attempt to extract and save the email from the form's displayName element
            extractEmailFromForm()

            // Search for the desktop login at the end containing the tokens
            if (url.contains("access_token")
                    && url.contains("refresh_token")) {

                // Pull out the tokens
                var accessToken: String? = null
                var refreshToken: String? = null

                // Example:
                // "...oauth20_desktop.srf#access_token=abc&token_type=bearer&refresh_token=xyz"
                // splits into three parts; the first still carries the URL prefix, but the text
                // after "access_token=" is "abc", and the third part yields "xyz".
                url.split("&").forEach {
                    if (it.contains("access_token")) {
                        accessToken = it.split("access_token=").last()
                    } else if (it.contains("refresh_token")) {
                        refreshToken = it.split("refresh_token=").last()
                    }
                }

                // Both tokens are required; a redirect that carries only one of them is ignored
                // and the page keeps loading.
                if (accessToken != null && refreshToken != null) {
                    // Hand the tokens to the view model
                    tokensRetrieved(accessToken!!, refreshToken!!)
                }
            }

            // Keep processing the URL normally
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xbox_live_login)

        Analytics.logEvent(AnalyticType.XBL_LOGIN_VIEWED)

        this.loadingSpinner = findViewById(R.id.progress_spinner)
        this.webView = findViewById(R.id.web_view)
        // JavaScript is needed both by the sign-in page and by evaluateJavascript in
        // extractEmailFromForm.
        this.webView.settings.javaScriptEnabled = true
        this.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        this.webView.settings.setSupportMultipleWindows(false)
        this.webView.webViewClient = webClient

        reloadForm()
    }

    fun reloadForm() {
        // Cookies are cleared first so an earlier session cannot finish the sign-in on its own;
        // the page loads only in the removal callback, after clearing is done.
        CookieManager.getInstance().removeAllCookies {
            // Start the token flow with the desktop redirect
            loadUrl("https://login.live.com/oauth20_authorize.srf?client_id=YOUR_CLIENT_ID&redirect_uri=https://login.live.com/oauth20_desktop.srf&response_type=token&display=touch&scope=service::user.auth.xboxlive.com::MBI_SSL&locale=en")
        }
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    private fun tokensRetrieved(
            accessToken: String,
            refreshToken: String) {
        // Shows the spinner and blocks touches until the view model's callback answers.
        enableView(false)
        viewModel.tokensRetrieved(accessToken, refreshToken) { errorMessage ->
            GlobalScope.launch(Dispatchers.Main) {
                if (errorMessage != null) {
                    Analytics.logEvent(AnalyticType.XBL_LOGIN_FAIL)
                    // The failure is still logged, but no dialog is shown on an activity that is
                    // going away.
                    if (isFinishing || isDestroyed) return@launch

                    val alertBuilder = AlertDialog.Builder(
                            this@XboxLiveLoginActivity,
                            ThemeHelper.currentAlertTheme)
                            .setTitle(R.string.xbox_live_login_failed_title)
                            .setMessage(errorMessage)
                            .setPositiveButton(AppContext.instance.getString(R.string.alert_ok), null)
                    alertBuilder.show()

                    this@XboxLiveLoginActivity.enableView(true)
                    // reloadForm clears cookies again, so the user starts a fresh sign-in after
                    // dismissing the error.
                    this@XboxLiveLoginActivity.reloadForm()
                } else {
                    // The email is stored even when none was found, as an empty string.
                    CachedValues.cachedServiceEmail[GameServiceType.XBOXLIVE] = extractedEmail ?: ""

                    Analytics.logEvent(AnalyticType.XBL_LOGIN_SUCCESS)

                    this@XboxLiveLoginActivity.loadingSpinner.visibility = View.INVISIBLE
                    Toast.makeText(
                            this@XboxLiveLoginActivity,
                            getString(R.string.xbox_live_login_success_title),
                            Toast.LENGTH_SHORT).show()
                    // Leaves the screen the same way the back button would.
                    onBackPressed()
                }
            }
        }
    }

    fun enableView(enable: Boolean) {
        if (enable) {
            this.loadingSpinner.visibility = View.INVISIBLE
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            this.loadingSpinner.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE makes the window ignore all touch events, so the web form cannot
            // be submitted again while the tokens are being checked.
            this.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun extractEmailFromForm() {
        if (pageLoaded) {
            // Once an email has been captured, later navigations skip the script.
            if (extractedEmail.isNullOrEmpty()) {
                // The script result comes back asynchronously, so the email may be set after this
                // navigation has already been handled.
                webView.evaluateJavascript(
                        "document.getElementById('displayName').title;",
                        {email ->
                            if (email.contains("@")) {
                                // Only values containing "@" are kept, which filters out a missing
                                // title or one that is not an email.
                                extractedEmail = email
                            }
                        })
            }
        }
    }
}
