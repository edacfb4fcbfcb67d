/*
 * Runs the sign-in page in a web view and turns its redirect into a signed-in profile. The client
 * intercepts a navigation only when a code parameter and the cookie are both present. The view
 * model callback then decides between closing the screen and retrying. reloadForm loads the
 * sign-in page at start and again after a failure that is shown.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkEnvironments
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNLoginViewModel
import com.valnonix.benjaminwordsworth.databinding.ActivityPsnLoginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * PSN sign-in in a web view. The sign-in page redirects with a grant code; together with the
 * npsso cookie the sign-in left, it is exchanged for tokens and the profile is fetched.
 */
class PSNLoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPsnLoginBinding
    /**
     * The view model is created with the activity instance rather than through a
     * ViewModelProvider, so each new instance of the activity starts with its own.
     */
    private val viewModel = PSNLoginViewModel()

    inner class PSNWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false lets the web view load the URL itself; only a URL that carries code,
            // with the npsso cookie already set, is intercepted and never loaded.
            val uri = request?.url ?: return false
            val code = uri.getQueryParameter("code") ?: return false
            val npsso = npssoCookie() ?: return false
            grantCodeRetrieved(code, npsso)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        binding = ActivityPsnLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Analytics.logEvent(AnalyticType.PSN_LOGIN_VIEWED)

        // JavaScript is enabled for the sign-in page, and the client is set before reloadForm so
        // that the very first redirect is caught.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = PSNWebViewClient()
        reloadForm()
    }

    fun reloadForm() {
        // The redirect URI is percent-encoded so that its colon and slashes survive as one query
        // value.
        binding.webView.loadUrl(NetworkEnvironments.psnAuthBaseUrl + "authorize?response_type=code&redirect_uri=" +
                Uri.encode("com.scee.psxandroid.scecompcall://redirect"))
    }

    private fun npssoCookie(): String? {
        val cookies = CookieManager.getInstance().getCookie(NetworkEnvironments.psnAuthBaseUrl) ?: return null
        // The cookie header is split on semicolons and each part is trimmed: "a=1; npsso=xyz"
        // gives "xyz", and a header with no npsso entry gives null.
        return cookies.split(";").map { it.trim() }.firstOrNull { it.startsWith("npsso=") }?.removePrefix("npsso=")
    }

    private fun grantCodeRetrieved(grantCode: String, npsso: String) {
        viewModel.fetchProfile(grantCode, npsso) { success ->
            GlobalScope.launch(Dispatchers.Main) {
                if (success) {
                    Analytics.logEvent(AnalyticType.PSN_LOGIN_SUCCESS)
                    Toast.makeText(this@PSNLoginActivity, getString(R.string.psn_login_success_title), Toast.LENGTH_SHORT).show()
                    finish()
                } else if (!isFinishing && !isDestroyed) {
                    AlertDialog.Builder(this@PSNLoginActivity, ThemeHelper.currentAlertTheme)
                        .setTitle(R.string.psn_login_failed_title)
                        .setPositiveButton(getString(R.string.alert_ok), null)
                        .show()
                    reloadForm()
                }
            }
        }
    }
}
