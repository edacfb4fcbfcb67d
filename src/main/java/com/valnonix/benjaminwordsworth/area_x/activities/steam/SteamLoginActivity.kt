/*
 * Signs the user in to Steam by loading the store login page in a WebView, after first clearing
 * all cookies, and then watching for a login cookie. When the page first navigates to a store
 * address without "login" in it, the client blocks that navigation and starts polling the cookies
 * every 250 ms. Once the login cookie appears, the part of its value before the first percent sign
 * is passed to the view model as a Steam ID. Success shows a toast and backs out; failure shows a
 * dialog and lets the next navigation start polling again.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.steam

import android.os.Bundle
import android.os.Handler
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamLoginViewModel

class SteamLoginActivity : AppCompatActivity() {
    private val viewModel = SteamLoginViewModel()
    private val webClient = SteamWebViewClient()
    /**
     * Created during construction on the main thread, so the posted polls run on the UI thread.
     */
    private val pollHandler = Handler()
    /**
     * Keeps repeated navigations from starting more than one polling chain; cleared again only on
     * a failed login.
     */
    private var pollingStarted = false
    lateinit var webView: WebView

    override fun onDestroy() {
        // Drops any queued cookie check so none runs after the activity is gone.
        pollHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_steam_login)

        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.webViewClient = webClient

        val cookieManager = CookieManager.getInstance()
        // The page loads only after cookie removal completes, so a login cookie from an earlier
        // session cannot be read at once as a new login.
        cookieManager.removeAllCookies { loadUrl("https://store.steampowered.com/login/") }
    }

    private fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    private fun loginWithSteamId(steamId: String) {
        viewModel.loginSteamId(steamId, completion = { success, error -> loginResult(success, error) })
    }

    private fun loginWithVanityUrl(vanityUrl: String) {
        viewModel.loginVanityUrl(vanityUrl, completion = { success, error -> loginResult(success, error) })
    }

    private fun loginResult(success: Boolean, error: String?) {
        if (success) {
            Toast.makeText(this, getString(R.string.steam_login_success_title), Toast.LENGTH_SHORT).show()

            try {
                // Any exception from going back is ignored, so a success never crashes the screen.
                onBackPressed()
            } catch (_: Exception) {}

        } else if (!isFinishing && !isDestroyed) {
            // Re-arms polling so the next qualifying navigation can try the login again.
            pollingStarted = false
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                .setTitle(R.string.steam_login_failed_title)
                .setMessage(R.string.steam_login_failed_message)
            dialogBuilder.setPositiveButton(AppContext.getInstance().getString(R.string.alert_ok), null)
            dialogBuilder.show()
        }
    }

    fun checkCookiesForSteamId() {
        val cookieManager = CookieManager.getInstance()

        // A null cookie string means nothing is stored yet, so the check is retried after 250 ms.
        when (val cookies = cookieManager.getCookie("https://store.steampowered.com/login/")) {
            null -> pollHandler.postDelayed({ checkCookiesForSteamId() }, 250)
            else -> {
                if (cookies.contains("steamLoginSecure=")) {
                    // For example, "a=1; steamLoginSecure=42%xyz; b=2" splits into "a=1; " and
                    // "42%xyz; b=2", and the split on "%" then gives "42".
                    val components: List<String> = cookies.split("steamLoginSecure=")

                    // No further poll is posted on this path, so polling stops once a login
                    // attempt begins.
                    if (components.size > 1) {
                        val value: String = components[1]
                        val steamIdComponents: List<String> = value.split("%")
                        val steamId: String = steamIdComponents.first()
                        loginWithSteamId(steamId)
                    }

                } else pollHandler.postDelayed({ checkCookiesForSteamId() }, 250)
            }
        }
    }

    inner class SteamWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request turns into the string "null", which matches neither check, so the
            // WebView loads it normally.
            val url = request?.url.toString()
            if (url.contains("https://store.steampowered.com") && !url.contains("login")) {
                if (!pollingStarted) {
                    pollingStarted = true
                    checkCookiesForSteamId()
                }
                // Returning true stops the WebView from loading that page, leaving the cookie
                // check to finish the sign-in.
                return true
            }
            return false
        }
    }
}
