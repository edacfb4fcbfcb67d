/*
 * Runs a multi-stage sign-up flow: a landing screen, then feature, game-service, avatar and
 * credentials screens, each swapped into one container as the view model's nextStep picks the
 * following stage. Fragments report back through the listener interfaces this activity implements,
 * and every stage completion goes through onboardingStageCompleted. Email or Google sign-up first
 * requires terms acceptance; the pending request is held in signUpData and replayed once the terms
 * are agreed. While a request runs, the window ignores touches and atomic flags block repeat
 * submissions; on success the dashboard opens after a delay. Avatar broadcasts from game services
 * fill in the app avatar only when none was chosen.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.OnboardingDashboardActivity
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingStage
import com.valnonix.benjaminwordsworth.area_x.extensions.animateOutFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.TermsOfServiceFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.AvatarSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.FeatureSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.LandingFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.OnboardingCredentialsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.OnboardingGameServiceFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.onboarding.OnboardingStageListener
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.user.Avatars
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.CommunityMostWantedGamesTask
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.OnboardingBundle
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.OnboardingViewModel
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the single callback target for the landing, stage, icon picker, credentials, terms and
 * feature screens, so navigation and sign-up state live here and not in the fragments.
 */
@Suppress("JoinDeclarationAndAssignment")
class OnboardingActivity : AppCompatActivity(), LandingFragment.LandingFragmentListener, OnboardingStageListener,
        IconSelectFragment.OnIconSelectListener, OnboardingCredentialsFragment.OnboardingCredentialsFragmentListener,
        TermsOfServiceFragment.TermsOfServiceListener, FeatureSelectFragment.FeatureSelectFragmentListener {

    // region Lifecycle Methods //
    companion object {
        /**
         * Tag and back-stack name of the avatar screen, also used to find it and call reloadView
         * after the avatar changes.
         */
        const val AVATAR_TAG = "avatar_tag"
        const val CREDENTIALS_TAG = "creds_tag"
        /**
         * Request code that onActivityResult matches to decode a picked image URI into the app
         * avatar.
         */
        const val TAG_PICK_IMAGE = 100
        /**
         * Tag of the icon picker shown in the modal container; onBackPressed and onIconSelected
         * animate it out by this tag.
         */
        const val ICON_FRAG_TAG = "iconFragTag"
        const val FEATURE_SELECT_TAG = "featureSelectTag"
        /**
         * Request code passed to startIntentSenderForResult for the Google prompt and matched in
         * onActivityResult.
         */
        const val REQ_ONE_TAP = 2
    }

    /**
     * Holds the OnboardingBundle that collects the avatar, bitmap and feature choices; the same
     * bundle is handed to each fragment's newInstance, so all screens see one shared state.
     */
    val viewModel = OnboardingViewModel(OnboardingBundle())
    /**
     * Last sign-up attempt, kept so termsOfServiceAgreed can replay it; stays null until
     * signUpUser or signUpUserWithGoogle runs.
     */
    private var signUpData: SignUpData? = null

    /**
     * Set after a successful sign-up and never cleared here, so any later sign-up call does
     * nothing.
     */
    private var completed = AtomicBoolean(false)
    /**
     * Mirrors enableView: true while a request is running, false once signUpSuccess re-enables the
     * view.
     */
    private var inProgress = AtomicBoolean(false)

    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    /**
     * Gate checked by both sign-up paths; until it is true they open the terms screen instead of
     * signing up.
     */
    var hasUserAgreedToTerms = false
    lateinit var fragmentLayout: RelativeLayout

    /**
     * Each flag makes its analytics event fire only the first time that stage is shown, even when
     * the user goes back and forward again.
     */
    var viewedPsn = false; var viewedXbl = false; var viewedSteam = false; var viewedCreds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_onboarding)
        // Lets the layout draw past the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        Analytics.logEvent(AnalyticType.SIGNUP_P1)

        // The client and request are built once here and reused by signUpUserWithGoogle and
        // onActivityResult; auto-select lets a single saved account be picked without a chooser.
        oneTapClient = Identity.getSignInClient(this)
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()

        fragmentLayout = findViewById(R.id.fragment_layout)
        val fragment = LandingFragment.newInstance()

        // Landing is put on the back stack, so the count is 1 at the first screen; onBackPressed
        // then backgrounds the task instead of popping it and leaving an empty container.
        supportFragmentManager.beginTransaction().addToBackStack("landing")
            .replace(R.id.fragment_layout, fragment, "landing").commit()

        // Starts fetching wishlist suggestions early so they are cached before sign-up finishes.
        cacheWishlistSuggestions()

        // One receiver is registered for three actions; the single unregisterReceiver in onDestroy
        // removes it from all of them.
        LocalBroadcastManager.getInstance(this).registerReceiver(userUpdatedReceiver, IntentFilter("psn_avatar"))
        LocalBroadcastManager.getInstance(this).registerReceiver(userUpdatedReceiver, IntentFilter("xbox_avatar"))
        LocalBroadcastManager.getInstance(this).registerReceiver(userUpdatedReceiver, IntentFilter("steam_avatar"))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userUpdatedReceiver)
        super.onDestroy()
    }

    // Attempt to save as much data as possible without overriding AreaX specific avatar information
    private val userUpdatedReceiver = object: BroadcastReceiver() {
        // Acts only while neither a preset avatar nor a custom bitmap is chosen; the action picks
        // the game service, whose avatar is then saved as the app avatar. An unknown action leaves
        // bitmap null, so nothing is saved.
        override fun onReceive(context: Context, intent: Intent) {
            if (viewModel.bundle.selectedAvatar == null && viewModel.bundle.selectedBitmap() == null) {
                var bitmap: Bitmap? = null
                if (intent.action == "psn_avatar") bitmap = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.PSN)
                else if (intent.action == "xbox_avatar") bitmap = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.XBOXLIVE)
                else if (intent.action == "steam_avatar") bitmap = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.STEAM)

                bitmap?.let { viewModel.userCoordinator.saveAvatar(it, GameServiceType.AREAX) }
            }
        }
    }

    /**
     * Order matters: an open icon picker is closed first, then one screen is popped, and only at
     * the first screen does the app go to the background.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(ICON_FRAG_TAG) != null) {
            animateOutFragementWithTag(ICON_FRAG_TAG, R.id.modal_fragment_layout)
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            moveTaskToBack(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Picked avatar image
            TAG_PICK_IMAGE -> {
                val selectedImage = data?.data
                if (selectedImage != null) {
                    try {
                        // Any failure while opening or decoding the stream is caught and printed,
                        // so a bad image leaves the avatar unchanged.
                        val imageStream = contentResolver.openInputStream(selectedImage)
                        val avatar = imageStream.use { BitmapFactory.decodeStream(it) }
                        viewModel.saveUserAvatar(avatar, GameServiceType.AREAX)
                        // Waits 500 ms before reloading the avatar screen; if it is no longer
                        // present under AVATAR_TAG, nothing is reloaded.
                        Handler().postDelayed({
                            val fragment = supportFragmentManager.findFragmentByTag(AVATAR_TAG)
                            if (fragment is AvatarSelectFragment) fragment.reloadView()
                        }, 500)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            REQ_ONE_TAP -> {
                try {
                    // Throws when the intent carries no credential, such as after the user
                    // dismisses the prompt; that lands in the catch and shows the failure alert.
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken
                    if (idToken != null) signUpWithGoogle(idToken)
                    else displayAlert(getString(R.string.sign_in_google_failed), "")
                } catch (e: Exception) {
                    displayAlert(getString(R.string.sign_in_google_failed), e.localizedMessage ?: "")
                }
            }
        }
    }
    // endregion

    // region Landing Fragment Methods //

    override fun setupSelected() {
        // Landing is treated as a completed stage, so the view model decides which screen follows
        // it.
        onboardingStageCompleted(OnboardingStage.LANDING)
    }

    override fun loginSelected() {
        startActivity(Intent(this, AreaXLoginActivity::class.java))
    }

    // endregion

    // region Onboarding Stage Listener //

    override fun onboardingStageCompleted(stage: OnboardingStage) {
        // An avatar must be chosen before the avatar stage can complete.
        if (stage == OnboardingStage.AVATAR && viewModel.bundle.selectedAvatar == null && viewModel.bundle.selectedBitmap() == null) {
            displayAlert(getString(R.string.avatar_select_alert_title), getString(R.string.avatar_select_alert_message))
            return
        }

        // A null next step returns without navigating, and stages not listed fall through to else
        // and do nothing. For example, if nextStep(LANDING) returns FEATURE_SELECT,
        // showFeatureSelect replaces the landing screen.
        when (viewModel.nextStep(stage) ?: return) {
            OnboardingStage.FEATURE_SELECT -> { showFeatureSelect() }
            OnboardingStage.PSN -> {
                if (!viewedPsn) {
                    viewedPsn = true
                    Analytics.logEvent(AnalyticType.SIGNUP_P2)
                }
                showGameService(GameServiceType.PSN)
            }
            OnboardingStage.XBL -> {
                if (!viewedXbl) {
                    viewedXbl = true
                    Analytics.logEvent(AnalyticType.SIGNUP_P3)
                }
                showGameService(GameServiceType.XBOXLIVE)
            }
            OnboardingStage.STEAM -> {
                if (!viewedSteam) {
                    viewedSteam = true
                    Analytics.logEvent(AnalyticType.SIGNUP_P4)
                }
                showGameService(GameServiceType.STEAM)
            }
            OnboardingStage.AVATAR -> showAvatarSelect()
            OnboardingStage.CREDENTIALS -> {
                if (!viewedCreds) {
                    viewedCreds = true
                    Analytics.logEvent(AnalyticType.SIGNUP_P5)
                }
                showCredentials()
            }
            else -> {}
        }
    }

    private fun showGameService(service: GameServiceType) {
        // The service's avatar filename serves as both tag and back-stack name, so each service
        // screen is its own back-stack entry.
        val serviceId = service.avatarFilename()
        val fragment = OnboardingGameServiceFragment.newInstance(service)
        // The first two animations run when moving forward and the last two when this entry is
        // popped by back.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left,
            R.anim.enter_from_left, R.anim.exit_to_right
        ).replace(R.id.fragment_layout, fragment, serviceId).addToBackStack(serviceId).commit()
    }

    private fun showAvatarSelect() {
        val fragment = AvatarSelectFragment.newInstance(viewModel.bundle)
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left,
            R.anim.enter_from_left, R.anim.exit_to_right
        ).replace(R.id.fragment_layout, fragment, AVATAR_TAG).addToBackStack(AVATAR_TAG).commit()
    }

    private fun showCredentials() {
        val fragment = OnboardingCredentialsFragment.newInstance(viewModel.bundle)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
            .replace(R.id.fragment_layout, fragment, CREDENTIALS_TAG)
            .addToBackStack(CREDENTIALS_TAG).commit()
    }

    private fun showFeatureSelect() {
        val fragment = FeatureSelectFragment.newInstance(viewModel.bundle)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            )
            .replace(R.id.fragment_layout, fragment, FEATURE_SELECT_TAG)
            .addToBackStack(FEATURE_SELECT_TAG).commit()
    }

    override fun onIconSelected(icon: Int) {
        // An id with no matching avatar does nothing, and the picker stays open.
        val avatar = Avatars.avatars.firstOrNull { it.id == icon }
        avatar?.let {
            viewModel.saveAvatar(it)
            // Setting selectedAvatar lets the AVATAR stage check in onboardingStageCompleted pass.
            viewModel.bundle.selectedAvatar = it
            animateOutFragementWithTag(ICON_FRAG_TAG, R.id.modal_fragment_layout)
            val fragment = supportFragmentManager.findFragmentByTag(AVATAR_TAG)
            if (fragment is AvatarSelectFragment) fragment.reloadView()
        }
    }

    // endregion

    // region Terms of Service //

    override fun termsOfServiceAgreed() {
        // Set before the replay so the repeated sign-up call gets past the terms gate;
        // onBackPressed then pops the terms screen, because its back-stack entry makes the count
        // greater than 1.
        hasUserAgreedToTerms = true
        onBackPressed()
        signUpData?.let {
            when (it.type) {
                SignUpType.EMAIL -> signUpUser(it.username, it.email, it.password)
                SignUpType.GOOGLE -> signUpUserWithGoogle(it.username)
            }
        }
    }

    // endregion

    // region Login Fragment Methods //

    private fun displayTermsOfService() {
        val fragment = TermsOfServiceFragment.newInstance()
        supportFragmentManager.beginTransaction().addToBackStack("terms").replace(
            R.id.modal_fragment_layout, fragment, "terms").commit()
    }

    override fun onboardingFeaturesSelected(features: List<OnboardingFeature>) {
        // Copied into a mutable list before FEATURE_SELECT is completed, so the bundle holds the
        // choices when nextStep runs.
        viewModel.bundle.selectedFeatures = features.toMutableList()
        onboardingStageCompleted(OnboardingStage.FEATURE_SELECT)
    }

    override fun signUpUser(username: String, email: String,  password: String) {
        // Ignores taps after success or while a request is running.
        if (!completed.get() && !inProgress.get()) {
            // Stored before the terms check so termsOfServiceAgreed can replay this exact call.
            signUpData = SignUpData(username, email, password, SignUpType.EMAIL)
            if (!hasUserAgreedToTerms) {
                displayTermsOfService()
                return
            }
            // Disables the view before the request starts, which sets inProgress and blocks
            // duplicate submissions.
            enableView(false)
            viewModel.signup(username, email, password) { success, message -> signUpSuccess(success, message ?: "") }
        }
    }

    override fun signUpUserWithGoogle(username: String) {
        if (!completed.get() && !inProgress.get()) {
            signUpData = SignUpData(username, "", "", SignUpType.GOOGLE)
            if (!hasUserAgreedToTerms) {
                displayTermsOfService()
                return
            }
            // The result comes back through onActivityResult with REQ_ONE_TAP, which then calls
            // signUpWithGoogle; inProgress is not set until that token arrives.
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(this) { result ->
                    try {
                        startIntentSenderForResult(result.pendingIntent.intentSender, REQ_ONE_TAP,
                            null, 0, 0, 0, null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        displayAlert(getString(R.string.sign_in_google_failed), e.localizedMessage ?: "")
                    }
                }
                .addOnFailureListener(this) { e ->
                    displayAlert(getString(R.string.sign_in_google_failed), e.localizedMessage ?: "")
                }
        }
    }

    private fun signUpWithGoogle(token: String) {
        enableView(false)
        // The username comes from the stored attempt, or is empty if there is none.
        viewModel.signupWithGoogleToken(signUpData?.username ?: "", token) { success, message -> signUpSuccess(success, message ?: "") }
    }

    private fun signUpSuccess(success: Boolean, errorMessage: String) {
        // Re-enabled on both outcomes so the spinner clears and touches work again.
        enableView(true)
        if (success) {
            // Marks completion before the delay, so sign-up calls made during the 2000 ms wait are
            // ignored.
            LoggedInUser.gameMatcher.updateUserWithCollectedGames(GameMatchingConfig.loginConfig)
            completed.set(true)
            Toast.makeText(this, getString(R.string.signup_success_title), Toast.LENGTH_SHORT).show()
            // Waits 2000 ms so the toast can show, then writes the display_onboarding preference
            // and opens the dashboard with CLEAR_TOP.
            Handler().postDelayed({
                AppContext.getInstance().getSharedPreferences("savedUserData", Context.MODE_PRIVATE).edit()
                    .putBoolean("display_onboarding", true).apply()
                val intent = Intent(this, OnboardingDashboardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }, 2000)
        } else {
            AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                .setTitle(getString(R.string.signup_failed_alert_title))
                .setMessage(errorMessage)
                .setPositiveButton(getString(R.string.ok), null)
                .show()
        }
    }

    /**
     * Sorts by wantedCounter ascending and reverses the result, giving most wanted first: counters
     * 3, 9, 5 become 9, 5, 3. A null list returns without touching the cache.
     */
    private fun cacheWishlistSuggestions() {
        CommunityMostWantedGamesTask().requestGames(NetworkCoordinator()) { games ->
            val mostWanted = ArrayList(
                games?.sortedBy { it.data.wantedCounter }?.reversed() ?: return@requestGames
            )
            CachedValues.setMostWanted(mostWanted)
        }
    }

    /**
     * false sets inProgress, shows the spinner and makes the window ignore touches; true undoes
     * all three.
     */
    private fun enableView(enableView: Boolean) {
        val progressBar = findViewById<ProgressBar>(R.id.progress_spinner)
        if (enableView) {
            inProgress.set(false)
            progressBar.visibility = View.INVISIBLE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            inProgress.set(true)
            progressBar.visibility = View.VISIBLE
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    /**
     * Chooses which sign-up path termsOfServiceAgreed replays.
     */
    private enum class SignUpType { EMAIL, GOOGLE }
    /**
     * Email and password are empty strings for Google attempts, which use only the username.
     */
    private data class SignUpData(val username: String, val email: String, val password: String,
                                  val type: SignUpType)

    // endregion
}
