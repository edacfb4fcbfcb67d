/*
 * Runs the login screen, which offers a username and password form, Google One Tap sign-in, and a
 * forgot-password panel that swaps visibility with the login panel. Each form request calls
 * enableView(false) to lock the window and show the spinner, then calls AreaXLoginViewModel, and
 * its callback calls enableView(true) before showing the outcome. The completed and inProgress
 * flags are shared by login, loginWithGoogle, resetPassword and onBackPressed to stop repeated
 * submissions. Google sign-in flows from beginSignIn through startIntentSenderForResult with
 * REQ_ONE_TAP, then onActivityResult extracts the ID token, hands it to viewModel.loginGoogleToken
 * and finishes in loginCompleted.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.viewmodels.login.AreaXLoginViewModel
import com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient

class AreaXLoginActivity: AppCompatActivity() {

    companion object {
        /**
         * Request code passed to startIntentSenderForResult and matched in onActivityResult to
         * pick out the One Tap result.
         */
        const val REQ_ONE_TAP = 2
    }

    lateinit var viewModel: AreaXLoginViewModel

    lateinit var usernameEditText: FormEntryView
    lateinit var passwordEditText: FormEntryView
    lateinit var emailForgottenEditText: FormEntryView
    lateinit var newPasswordEditText: FormEntryView
    lateinit var newPasswordConfirmEditText: FormEntryView
    lateinit var loadingSpinner: ProgressBar

    /**
     * Created in onCreate and reused by loginWithGoogle to start sign-in and by onActivityResult
     * to decode the returned intent.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest

    /**
     * Set true after a successful login or password reset and never cleared, so later login and
     * reset taps on this screen do nothing.
     */
    var completed = false
    /**
     * True while a view model request is outstanding, kept in step by enableView, and checked by
     * login, loginWithGoogle and onBackPressed.
     */
    var inProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated views pick it up.
        ThemeHelper.applyUserSelectedTheme(this)

        setContentView(R.layout.activity_area_xlogin)
        viewModel = AreaXLoginViewModel()
        oneTapClient = Identity.getSignInClient(this)
        // With auto-select enabled, One Tap may sign in without showing a chooser when exactly one
        // saved Google account qualifies.
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    // Your server's client ID, not your Android client ID.
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build())
            .setAutoSelectEnabled(true)
            .build()

        usernameEditText = findViewById(R.id.username_field)
        passwordEditText = findViewById(R.id.password_field)
        emailForgottenEditText = findViewById(R.id.email_forgotten_field)
        newPasswordEditText = findViewById(R.id.new_password_field)
        newPasswordConfirmEditText = findViewById(R.id.new_password_confirm_field)
        loadingSpinner = findViewById(R.id.progress_spinner)

        val loginButton = findViewById<Button>(R.id.login_button)
        val finishButton  = findViewById<Button>(R.id.reset_button)
        val forgotButton  = findViewById<Button>(R.id.forgot_password_button)
        val cancelButton  = findViewById<Button>(R.id.cancel_button)
        val googleButtonLayout  = findViewById<ConstraintLayout>(R.id.google_btn)

        val montserratBold = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        val montserratRegular = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        loginButton.setTypeface(montserratBold)
        forgotButton.setTypeface(montserratRegular)
        cancelButton.setTypeface(montserratRegular)
        findViewById<TextView>(R.id.google_btn_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        findViewById<TextView>(R.id.or_text_view)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        val loginLayout = findViewById<LinearLayout>(R.id.login_layout)
        val forgotLayout = findViewById<LinearLayout>(R.id.forgot_password_layout)

        // The panels switch with INVISIBLE rather than GONE, so the hidden panel still keeps its
        // layout space.
        forgotButton.setOnClickListener({
            loginLayout.visibility = View.INVISIBLE
            forgotLayout.visibility = View.VISIBLE
        })
        cancelButton.setOnClickListener({
            loginLayout.visibility = View.VISIBLE
            forgotLayout.visibility = View.INVISIBLE
        })

        loginButton.setOnClickListener({ login() })
        finishButton.setOnClickListener({ resetPassword() })
        googleButtonLayout.setOnClickListener { loginWithGoogle() }
    }

    /**
     * Back is ignored while a request runs, so the screen cannot close before the view model
     * callback touches its views.
     */
    override fun onBackPressed() {
        if (!inProgress){
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQ_ONE_TAP -> {

                try {
                    // Throws an ApiException when the user dismisses One Tap or no credential came
                    // back, and the catch below turns that into an alert.
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken

                    // Without an ID token, nothing is sent to the view model and only an alert is
                    // shown. enableView(false) has not run yet, so the screen stays usable.
                    if (idToken != null) {
                        enableView(false)
                        viewModel.loginGoogleToken(idToken){
                            val user = it.getOrNull()
                            val error = it.exceptionOrNull()

                            // Success is judged only by the absence of an exception, and the
                            // Result's value is not used.
                            if (error == null) {
                                loginCompleted(true, null);
                            }else{
                                loginCompleted(false, error.localizedMessage ?: "");
                            }
                        }

                    } else {
                        displayAlert(getString(R.string.sign_in_google_failed),
                            ""
                        )
                    }
                } catch (e: Exception) {
                    displayAlert(getString(R.string.sign_in_google_failed),
                        e.localizedMessage ?: ""
                    )
                }
            }
        }
    }

    /**
     * Skipped when already completed or while a request runs. A null errorMsg from the view model
     * reaches loginCompleted as an empty string.
     */
    fun  login(){
        if (!completed && !inProgress){
            enableView(false)
            viewModel.login(usernameEditText.value(), passwordEditText.value()){ success: Boolean, errorMsg: String? ->
                loginCompleted(success, errorMsg ?: "")
            }
        }
    }

    /**
     * No enableView call happens here, so inProgress stays false while the One Tap UI is open.
     * Listeners registered with this activity are dropped when it stops.
     */
    private fun loginWithGoogle() {
        if (!completed && !inProgress) {
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(this) { result ->
                    try {
                        // Launches the One Tap UI with no fill-in intent and zero flags. Its
                        // result comes back through onActivityResult with REQ_ONE_TAP.
                        startIntentSenderForResult(
                            result.pendingIntent.intentSender, REQ_ONE_TAP,
                            null, 0, 0, 0, null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        displayAlert(getString(R.string.sign_in_google_failed),
                            e.localizedMessage ?: ""
                        )
                    }
                }
                .addOnFailureListener(this) { e ->
                    displayAlert(getString(R.string.sign_in_google_failed),
                        e.localizedMessage ?: ""
                    )
                }
        }
    }

    /**
     * Re-enables the view first, so the error dialog can be tapped and the screen is not left
     * locked.
     */
    private fun loginCompleted(success: Boolean, errorMessage: String?){
        enableView(true)

        if (success) {
            completed = true;
            Toast.makeText(this, getString(R.string.login_success_message), Toast.LENGTH_SHORT).show()
            val intent = Intent(this, MainDrawerActivity::class.java)
            // If MainDrawerActivity already sits lower in the task, CLEAR_TOP finishes every
            // activity above it, this screen included. Otherwise a new instance opens on top and
            // this screen is not finished here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        else{
            // Failure dialog using the current alert theme. Its OK button only dismisses it, so
            // the user can retry.
            AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                .setTitle(getString(R.string.login_alert_invalid_title))
                .setMessage(errorMessage)
                .setPositiveButton(getString(R.string.ok), null)
                .show()
        }
    }

    /**
     * Only completed is checked here. Taps during a running request are blocked by the untouchable
     * window that enableView(false) sets.
     */
    private fun resetPassword(){
        if (completed)
            return

        enableView(false)
        // On success the screen is marked completed, and the dialog's OK button finishes this
        // activity. On failure the view model's errorMsg is shown and the user can retry.
        viewModel.resetPassword(emailForgottenEditText.value(), newPasswordEditText.value(), newPasswordConfirmEditText.value()){ success: Boolean, errorMsg: String? ->
            enableView(true)

            if (success){
                completed = true;
                AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                    .setTitle(getString(R.string.reset_pw_success_alert_title))
                    .setMessage(getString(R.string.reset_pw_success_alert_message))
                    .setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, i: Int -> finish() }
                    .show()
            }
            else{
                AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                    .setTitle(getString(R.string.reset_pw_failed_alert_title))
                    .setMessage(errorMsg)
                    .setPositiveButton(getString(R.string.ok), null)
                    .show()
            }
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore every touch while a request runs. Each request
     * path must reach enableView(true) in its callback, or the screen stays locked and back stays
     * disabled.
     */
    private fun enableView(enableView: Boolean){
        if (enableView) {
            inProgress = false
            loadingSpinner.visibility = View.INVISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        else{
            inProgress = true
            loadingSpinner.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
