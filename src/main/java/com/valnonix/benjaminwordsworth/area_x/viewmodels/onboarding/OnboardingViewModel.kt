/*
 * Runs a staged onboarding flow and creates the account at its end. nextStep walks the fixed stage
 * order and skips stages that the shared bundle's choices make unneeded. signup and
 * signupWithGoogleToken run a sign-up task on the inherited network coordinator. On success they
 * store the new user id in shared preferences, get or save tokens, and hand the user to
 * updateNewlyCreatedUser, which records the user, applies settings and uploads the avatar. Each
 * completion callback is launched on the main dispatcher.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AreaXAuthenticationService
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AuthTokenRepository
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AuthenticationKeyProvider
import com.valnonix.benjaminwordsworth.area_x.engine.onboarding.OnboardingDisplaySettingCreator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingStage
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.ServiceAuthUser
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.login.AreaXSignUpTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.repos.SettingsRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The bundle holds the user's onboarding choices and is read by the stage-skipping logic and by
 * the settings step.
 */
class OnboardingViewModel(val bundle: OnboardingBundle) : BaseViewModel(
    LoggedInUserCoordinator()
) {

    /**
     * Used both to fetch tokens after email sign-up and to save tokens returned by the Google
     * sign-up.
     */
    private val authService: AreaXAuthenticationService = AreaXAuthenticationService(
        AuthTokenRepository(
            AuthenticationKeyProvider()
        )
    )
    private val userRepo = UserRepo()
    private val settingsRepo = SettingsRepo()
    /**
     * Passed only to fetchTokens; the sign-up tasks themselves run on the inherited
     * networkCoordinator.
     */
    private val dispatcher = NetworkCoordinator()

    /**
     * Returns the first stage after current that cannot be skipped, or null. If current is absent,
     * indexOf gives -1 and the scan starts at LANDING. Example: from FEATURE_SELECT with only
     * STEAM selected, PSN and XBL are skipped and STEAM is returned.
     */
    fun nextStep(current: OnboardingStage): OnboardingStage? {
        val idx = steps.indexOf(current)
        // Current is the last stage, so there is nothing after it.
        if (idx >= steps.size - 1) {
            return null
        }

        for (i in (idx + 1) until steps.size) {
            val step = steps[i]

            if (!canSkipStep(step)) {
                return step
            }
        }

        // Every remaining stage was skippable.
        return null
    }

    fun saveUserAvatar(bitmap: Bitmap, gameServiceType: GameServiceType) {
        // Drops any earlier avatar choice so the bitmap is what gets saved.
        bundle.selectedAvatar = null
        userCoordinator.saveAvatar(bitmap, gameServiceType)
    }

    /**
     * Does nothing unless the coordinator is a LoggedInUserCoordinator.
     */
    fun saveAvatar(avatar: UserAvatar) {
        (this.userCoordinator as? LoggedInUserCoordinator)?.saveAvatar(avatar)
    }

    fun signup(username: String, email: String, password: String, completion: (Boolean, String?) -> Unit) {
        // Username and email are trimmed, but the password is not, so fetchTokens below sees the
        // same password the account was created with.
        val task = AreaXSignUpTask(username.trim(), email.trim(), password, userCoordinator.user)

        task.execute(networkCoordinator) { newUserRsp, errorMsg ->
            if (newUserRsp != null) {
                // Mode 0 is private mode; the id is stored before tokens are fetched.
                val prefs = AppContext.instance.getSharedPreferences("savedUserData", 0)
                prefs.edit().putString("logged_in_user_id", newUserRsp.id).apply()

                // fetch tokens for the newly created account
                authService.fetchTokens(newUserRsp.id, password, null, null, dispatcher) { _ ->
                    this.updateNewlyCreatedUser(User(newUserRsp))
                    // The task's errorMsg is passed through even on success.
                    GlobalScope.launch(Dispatchers.Main) {
                        completion(true, errorMsg)
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    completion(false, errorMsg)
                }
            }
        }
    }

    fun signupWithGoogleToken(username: String, token: String, completion: (Boolean, String?) -> Unit) {
        // The Google token stands in for email and password; the result is handled by
        // serviceLoginResult.
        val task = AreaXSignUpTask(userCoordinator.user, username, token)

        task.executeService(networkCoordinator) { result ->
            (result).serviceLoginResult(completion)
        }
    }

    /**
     * Requires LoggedInUser.settings with non-null display and notification settings, otherwise
     * the !! assertions throw.
     */
    fun updateNewlyCreatedUser(newUser: User) {
        LoggedInUser.updateUser(newUser)
        LoggedInUser.userRepo.insertUserSync(newUser)

        // The creator derives display settings from the selected features. When it yields a value,
        // both settings objects are pushed through updateSettings. When it yields null, the let is
        // skipped and saveSettings runs instead.
        val didUpdateDisplaySettings = OnboardingDisplaySettingCreator.displaySettings(
            LoggedInUser.settings!!.displaySettings!!, bundle.selectedFeatures)?.let { ds ->
                LoggedInUser.updateSettings(ds)
                LoggedInUser.updateSettings(LoggedInUser.settings!!.notificationSettings!!)
            }

        if (didUpdateDisplaySettings == null) {
            LoggedInUser.saveSettings()
        }

        val coordinator = this.userCoordinator
        (coordinator as? LoggedInUserCoordinator)?.uploadAvatar()
    }

    /**
     * Mutates the coordinator's display settings in place, writing a comma-joined profile section
     * order that depends on which of the PSN and XBL accounts exist. Returns null when neither
     * exists.
     */
    private fun updateProfileOrderForNewUser(): DisplaySettings? {
        val displaySettings = this.userCoordinator.settings!!.displaySettings

        val hasPsnUser = LoggedInUser.psnUser != null
        val hasXblUser = LoggedInUser.xblUser != null

        if (hasPsnUser && hasXblUser) {
            displaySettings!!.data!!.profileItemOrderCsv =
                UserProfileSectionType.psnXblOrder.map { it.value }.joinToString(",")
        }
        else if (hasPsnUser) {
            displaySettings!!.data!!.profileItemOrderCsv =
                UserProfileSectionType.psnOrder.map { it.value }.joinToString(",")

        }
        else if (hasXblUser) {
            displaySettings!!.data!!.profileItemOrderCsv =
                UserProfileSectionType.xblOrder.map { it.value }.joinToString(",")
        }
        else {
            return null
        }

        return displaySettings
    }

    /**
     * This order defines the traversal used by nextStep.
     */
    private val steps: List<OnboardingStage> = listOf(
        OnboardingStage.LANDING,
        OnboardingStage.FEATURE_SELECT,
        OnboardingStage.PSN,
        OnboardingStage.XBL,
        OnboardingStage.STEAM,
        OnboardingStage.AVATAR,
        OnboardingStage.CREDENTIALS
    )

    /**
     * On success it saves the tokens, stores the user id, and updates the new user before
     * reporting true. On failure it reports false with the exception's localized message.
     */
    private fun Result<ServiceAuthUser>.serviceLoginResult(completion: (Boolean, String?) -> Unit) {
        this.onSuccess {
            this@OnboardingViewModel.authService.saveTokens(it.tokens)
            val prefs = AppContext.instance.getSharedPreferences("savedUserData", 0)
            prefs.edit().putString("logged_in_user_id", it.user.id).apply()

            this@OnboardingViewModel.updateNewlyCreatedUser(it.user.toUser())

            GlobalScope.launch(Dispatchers.Main) {
                completion(true, null)
            }
        }.onFailure {
            GlobalScope.launch(Dispatchers.Main) {
                completion(false, it.localizedMessage)
            }
        }
    }

    /**
     * The avatar stage is skipped once a bitmap or avatar is chosen. Otherwise, when any features
     * are selected, a service stage is skipped unless its feature is selected. Example: features
     * {PSN} skips XBL and STEAM. With no features selected, only the avatar rule can skip a stage.
     */
    private fun canSkipStep(step: OnboardingStage): Boolean {
        // skip the avatar step if an avatar is already selected
        if (step == OnboardingStage.AVATAR) {
            if (bundle.selectedBitmap() != null || bundle.selectedAvatar != null) {
                return true
            }
        }
        if (bundle.selectedFeatures.isNotEmpty()) {
            return !isSignUpStepFeatureSelected(step)
        }

        return false
    }

    /**
     * Non-service stages return true, so the feature rule never skips them. The XBL stage is
     * checked against OnboardingFeature.XBN.
     */
    private fun isSignUpStepFeatureSelected(step: OnboardingStage): Boolean {
        return when(step) {
            OnboardingStage.PSN -> bundle.selectedFeatures.contains(OnboardingFeature.PSN)
            OnboardingStage.XBL -> bundle.selectedFeatures.contains(OnboardingFeature.XBN)
            OnboardingStage.STEAM -> bundle.selectedFeatures.contains(OnboardingFeature.STEAM)
            OnboardingStage.LANDING -> true
            OnboardingStage.AVATAR -> true
            OnboardingStage.FEATURE_SELECT -> true
            OnboardingStage.CREDENTIALS -> true
        }
    }
}
