/*
 * Shows the signed-in user's account settings screen, offering a username change, sign-out and
 * account deletion. onCreate sets up the theme, insets, fonts, click handlers and a One Tap
 * sign-in client, then fills in the current username. Username changes go through two dialogs
 * before LoggedInUser.updateUsername runs. Deletion opens DeleteAccountFragment, which calls back
 * into deleteAccountWithGoogle; the One Tap result comes back in onActivityResult and drives
 * DeleteUserWithGoogleTask. Long operations call enableView(false) to block touches until their
 * callback re-enables the screen.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.settings

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.fragments.settings.DeleteAccountFragment
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.settings.DeleteUserWithGoogleTask
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient

import kotlin.math.max

/**
 * Acts as the DeleteAccountFragment listener, so the fragment shown by displayDeleteAccount starts
 * the Google re-authentication here.
 */
class AreaXAccountDetailsActivity: AppCompatActivity(), DeleteAccountFragment.DeleteAccountFragmentListener {

	//region View
	private lateinit var loadingSpinner: ProgressBar

	/**
	 * Replaced with new views every time displayChangeUsernameAlert runs, so these always point at
	 * the newest dialog.
	 */
	private var usernameContainer: FrameLayout? = null
	private var usernameEditText: EditText? = null
	//endregion

	//region Google Sign In
	private lateinit var oneTapClient: SignInClient
	/**
	 * Built once in onCreate and reused by every deleteAccountWithGoogle call, so that method must
	 * not run before onCreate.
	 */
	private lateinit var signInRequest: BeginSignInRequest

	/**
	 * Passed to DeleteUserWithGoogleTask.execute when the deletion request is sent.
	 */
	private val networkCoordinator = NetworkCoordinator()

	companion object {
		// Sent with the One Tap intent and matched in onActivityResult to recognise its result.
		const val REQ_ONE_TAP = 2
	}
	//endregion

	//region Lifecycle
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Runs before setContentView so the inflated views use the user's chosen theme.
		ThemeHelper.applyUserSelectedTheme(this)
		setContentView(R.layout.activity_area_x_account_details)

		// let the layout extend under the system bars
		window.setFlags(
			WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
			WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
		)
		// Both values are lateinit and are needed by deleteAccountWithGoogle and onActivityResult.
		oneTapClient = Identity.getSignInClient(this)
		signInRequest = BeginSignInRequest.builder()
			.setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
				// Your server's client ID, not your Android client ID.
				.setSupported(true)
				.setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
				.build())
			.setAutoSelectEnabled(true)
			.build()

		val barTextView = findViewById<TextView>(R.id.nav_bar_text_view)
		barTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

		val navLayout = findViewById<ConstraintLayout>(R.id.nav_bar_layout)
		val navLayoutParams = navLayout.layoutParams as ConstraintLayout.LayoutParams
		// The window draws under the status bar, so the bar grows by the status bar height and
		// pads its content down by the same amount; e.g. a 56px base with a 24px status bar gives
		// a height of 80px and a top padding of 24px.
		navLayoutParams.height = resources.getDimensionPixelOffset(R.dimen.nav_bar_height_no_status) + this.getStatusBarHeight()
		navLayout.setPadding(navLayout.paddingLeft, this.getStatusBarHeight(), navLayout.paddingRight, navLayout.paddingBottom)
		navLayout.layoutParams = navLayoutParams

		loadingSpinner = findViewById(R.id.progress_spinner)

		val scrollView: ScrollView = findViewById(R.id.scroll_view)
		// Keeps the larger bottom padding so the last rows clear the navigation bar; e.g. an
		// existing 16px with a 48px nav bar gives 48px.
		val scrollViewPadding = max(scrollView.paddingBottom, LayoutUtility.getNavBarHeight(this))
		scrollView.setPadding(
			scrollView.paddingLeft,
			scrollView.paddingTop,
			scrollView.paddingRight,
			scrollViewPadding
		)

		findViewById<TextView>(R.id.username_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
		findViewById<TextView>(R.id.delete_account_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
		findViewById<TextView>(R.id.sign_out_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
		findViewById<TextView>(R.id.username)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")

		findViewById<ConstraintLayout>(R.id.username_layout).setOnClickListener {
			changeUsername()
		}

		findViewById<ConstraintLayout>(R.id.sign_out_layout).setOnClickListener {
			logout()
		}

		findViewById<ConstraintLayout>(R.id.del_account_layout).setOnClickListener {
			displayDeleteAccount()
		}

		// Fills the username label from LoggedInUser.
		reloadView()
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult (requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Request codes other than REQ_ONE_TAP are ignored.
		when (requestCode) {
			REQ_ONE_TAP -> {
				try {
					// Any exception thrown while reading the credential is caught below and shown
					// as a Google sign-in failure.
					val credential = oneTapClient.getSignInCredentialFromIntent(data)
					credential.googleIdToken?.let { idToken ->
						enableView(false)
						DeleteUserWithGoogleTask(LoggedInUser.user.id, idToken).execute(networkCoordinator) { success ->
							if (success) {
								LoggedInUser.logout(true)
							} else {
								enableView(true)
								this.displayAlert(getString(R.string.delete_account_failed_title), "")
							}
						}
					} ?: run {
						this.displayAlert(getString(R.string.sign_in_google_failed), "")
					}

				} catch (exception: Exception) {
					this.displayAlert(getString(R.string.sign_in_google_failed), exception.localizedMessage ?: "" )
				}
			}
		}
	}

	private fun reloadView() {
		findViewById<TextView>(R.id.username)?.text = LoggedInUser.user.username
	}
	//endregion

	//region Change Username
	private fun changeUsername() {
		val builder = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
			.setTitle(getString(R.string.change_username_alert_title))
		builder.setNegativeButton(getString(R.string.cancel), null)
		builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
			displayChangeUsernameAlert()
		}
		builder.show()
	}

	private fun displayChangeUsernameAlert() {
		val context = this

		usernameEditText = EditText(context)
		usernameEditText?.setSingleLine()
		usernameEditText?.hint = getString(R.string.login_username_field_hint)

		usernameContainer = FrameLayout(context)

		// The margins are set on the field inside a FrameLayout because the dialog's custom view
		// would otherwise fill the full width.
		val mLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		mLayoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.dialog_margin)
		mLayoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dialog_margin)
		usernameEditText?.layoutParams = mLayoutParams
		usernameContainer?.addView(usernameEditText)

		val builder = AlertDialog.Builder(context, ThemeHelper.currentAlertTheme)
			.setTitle(getString(R.string.enter_new_username))
		builder.setView(usernameContainer)
		builder.setNegativeButton(getString(R.string.cancel), null)
		builder.setPositiveButton(getString(R.string.save)) { _, _ ->
			changeUsername(usernameEditText?.text?.toString() ?: "")
		}
		builder.show()

		// The 500 ms delay gives the dialog time to appear before the field is focused and the
		// keyboard is requested.
		Handler().postDelayed(
			{
				usernameEditText?.requestFocus()
				val inputMethodManager: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
				inputMethodManager.showSoftInput(usernameEditText, InputMethodManager.SHOW_IMPLICIT)
			},
			500
		)
	}

	private fun changeUsername(newUsername: String) {
		// Returns without any feedback when no user id is present.
		if (LoggedInUser.user.id.isEmpty()) {
			return
		}
		val username = newUsername.trim()
		// The trimmed name needs at least two characters; e.g. " a " trims to "a" (length 1) and
		// shows the invalid-length alert.
		if (username.length > 1) {
			enableView(false)
			// A null error means success, so the label is refreshed; touches are re-enabled in
			// both cases.
			LoggedInUser.updateUsername(username) { error ->
				error?.let {
					this.displayAlert(getString(R.string.change_username_failed), it)
				} ?: run {
					reloadView()
				}
				enableView(true)
			}
		} else {
			this.displayAlert(getString(R.string.invalid_username), getString(R.string.invalid_username_length_message))
		}
	}
	//endregion

	//region Logout
	private fun logout() {
		// Inserts the game service title into the localized sign-out message.
		val message = String.format(getString(R.string.game_service_logout_message), GameServiceType.AREAX.title())
		val builder = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
			.setTitle(getString(R.string.game_service_logout_title))
			.setMessage(message)
		builder.setNegativeButton(getString(R.string.cancel), null)
		builder.setPositiveButton(getString(R.string.sign_out)) { _, _ ->
			LoggedInUser.logout()
		}
		builder.show()
	}
	//endregion

	//region Delete account
	private fun displayDeleteAccount() {
		val deleteAccountFragment = DeleteAccountFragment.newInstance()

		val fragmentManager = supportFragmentManager
		// Replaces the fragment container and adds to the back stack, so Back removes the deletion
		// screen again.
		fragmentManager.beginTransaction().let {
			it.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
			it.replace(R.id.fragment_layout, deleteAccountFragment, "delete_account")
			it.addToBackStack("delete_account")
			it.commit()
		}
	}
	//endregion

	//region Helpers
	private fun enableView(enable: Boolean) {
		// Shows the spinner and blocks touches with FLAG_NOT_TOUCHABLE, or undoes both; every
		// disable needs a matching enable or the screen stays frozen.
		if (enable) {
			loadingSpinner.visibility = View.INVISIBLE
			window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
		} else {
			loadingSpinner.visibility = View.VISIBLE
			window.setFlags (
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
			)
		}
	}
	//endregion

	//region DeleteAccountFragmentListener
	override fun deleteAccountWithGoogle() {
		// Starts Google One Tap; the listeners are tied to this activity, and the chosen
		// credential arrives in onActivityResult under REQ_ONE_TAP.
		oneTapClient.beginSignIn(signInRequest)
			.addOnSuccessListener(this) { result ->
				try {
					// Launches the sign-in UI with no fill-in intent, no flag changes and no
					// options.
					startIntentSenderForResult(result.pendingIntent.intentSender, REQ_ONE_TAP,
						null, 0, 0, 0, null)
				} catch (e: IntentSender.SendIntentException) {
					this.displayAlert(getString(R.string.sign_in_google_failed), e.localizedMessage ?: "")
				}
			}
			.addOnFailureListener(this) { e ->
				this.displayAlert(getString(R.string.sign_in_google_failed), e.localizedMessage ?: "")
			}
	}
	//endregion
}
