/*
 * Runs the post-signup onboarding flow. Full-page steps live in fragment_layout, and modal pickers
 * and forms live in modal_fragment_layout. The dashboard fragment is added once, and choosing an
 * option either replaces it with a wishlist or ratings step, pushed on the back stack so Back
 * returns to the dashboard, or launches the collection activity. The platform picker and the
 * rate-game modal share platformSelectTag, so one cancel call dismisses whichever of them is
 * showing; the review modal replaces the rating modal. Finishing clears the onboarding preference
 * and opens the main drawer on the profile page.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.MainDrawerActivity
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.PlatformSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.RateGameFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateRatingsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateWishlistFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.OnboardingDashboardFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.review.EditReviewFragment
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.OnboardingDashboardViewModel
import java.util.ArrayList

class OnboardingDashboardActivity : AppCompatActivity(), OnboardingDashboardFragment.OnboardingDashboardFragmentListener, CreateWishlistFragment.CreateWishlistFragmentListener, PlatformSelectFragment.PlatformSelectFragmentListener, CreateRatingsFragment.CreateRatingsFragmentListener, RateGameFragment.RateGameFragmentListener {

    /**
     * Every full-page step is given this tag, so findFragmentByTag returns whichever step is
     * currently shown. The type checks in onboardingOptionSelected and platformFiltersSelected
     * depend on this.
     */
    private val fragmentTag = "onboarding_frag"
    private val platformSelectTag = "platform_select"
    /**
     * Tag of the edit-review modal.
     */
    val reviewFragmentTag = "review_fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_onboarding_dashboard)

        // Only on a fresh start: after recreation, the fragment manager restores the current step
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_layout, OnboardingDashboardFragment.newInstance(), fragmentTag)
                .commit()
        }
    }

    override fun onboardingOptionSelected(option: OnboardingDashboardViewModel.OnboardingOption) {

        when (option) {

            OnboardingDashboardViewModel.OnboardingOption.CREATE_WISHLIST -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                    .replace(R.id.fragment_layout, CreateWishlistFragment.newInstance(), fragmentTag)
                    .addToBackStack(null)
                    .commit()
            }

            OnboardingDashboardViewModel.OnboardingOption.CREATE_COLLECTION -> {
                // We want to notify the onboarding fragment that they've created their collection
                val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                // The flag is set only when the dashboard is the fragment currently shown under
                // fragmentTag. It is set before CreateCollectionActivity starts, not after the
                // collection exists.
                if (fragment is OnboardingDashboardFragment) {
                    fragment.viewModel.hasCreatedCollection = true
                }

                startActivity(Intent(this, CreateCollectionActivity::class.java))
            }

            OnboardingDashboardViewModel.OnboardingOption.RATE_GAMES -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                    .replace(R.id.fragment_layout, CreateRatingsFragment.newInstance(), fragmentTag)
                    .addToBackStack(null)
                    .commit()
            }

            else -> {}
        }
    }

    override fun onboardingFinished() {
        // Removing display_onboarding from the savedUserData preferences is what marks onboarding
        // as done.
        val pref = AppContext.instance.getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
        pref.edit()
            .remove("display_onboarding")
            .apply()

        val intent = Intent(this, MainDrawerActivity::class.java)
        // The start page is sent as the PageType ordinal, so the receiver must map the int back
        // with the same enum order. CLEAR_TOP removes any activities above an existing
        // MainDrawerActivity in the task.
        intent.putExtra("START_SCREEN", PageType.PROFILE.ordinal)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun createWishlistChoosePlatform(
        game: Game,
        cover: Bitmap?
    ) {
        // The cover is cached under the game id before the picker opens, and may be null.
        CachedValues.cacheGameCover(game.id, cover)
        val platformsInUse = game.platforms
        // A game that lists no platforms offers every platform in PlatformType.VALUES_IN_USE
        // instead of an empty picker.
        if (platformsInUse.isEmpty()) {
            displayPlatformSelect(PlatformType.VALUES_IN_USE, game)
        } else {
            displayPlatformSelect(platformsInUse, game)
        }
    }

    override fun platformFiltersSelected(platforms: ArrayList<PlatformType>, game: Game?, list: UserList?) {
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        // The picker is single-select, so only the first platform is used. The choice is forwarded
        // only while the wishlist step is showing and a game is present. The modal closes in every
        // case.
        if (fragment is CreateWishlistFragment && platforms.isNotEmpty() && game != null) {
            fragment.platformSelected(
                platforms.first(),
                game
            )
        }
        cancelFragementWithTag(platformSelectTag)
    }

    override fun closePlatformFilters() {
        cancelFragementWithTag(platformSelectTag)
    }

    /**
     * Shows a single-select platform picker with a subtitle, which cannot be confirmed with
     * nothing selected.
     */
    fun displayPlatformSelect(platforms: List<PlatformType>, game: Game?) {
        val subtitle = this.getString(R.string.platform_filter_button_title)
        val fragment = PlatformSelectFragment.newInstance(
            platforms,
            listOf(),
            "",
            game,
            null,
            subtitle,
            isMultiSelect = false,
            isFullScreen = false,
            canSelectNone = false
        )

        supportFragmentManager.beginTransaction()
            .addToBackStack(platformSelectTag)
            .replace(R.id.modal_fragment_layout, fragment, platformSelectTag)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The rating modal reuses platformSelectTag, so cancelRateGameFragment can dismiss it with the
     * same cancel as the platform picker.
     */
    override fun createRatingsForGame(game: Game) {
        val fragment = RateGameFragment.newInstance(game, false)
        supportFragmentManager.beginTransaction()
            .addToBackStack(platformSelectTag)
            .replace(R.id.modal_fragment_layout, fragment, platformSelectTag)
            .commit()
    }

    override fun cancelRateGameFragment() {
        cancelFragementWithTag(platformSelectTag)
    }

    override fun reviewGame(rating: UserRating, game: Game) {
        // The edit-review modal is built and shown inside the block passed to
        // cancelFragmentWithTag, so it follows the dismissal of the rating modal.
        cancelFragmentWithTag(platformSelectTag) {
            val fragment = EditReviewFragment.newInstance(
                rating,
                game,
                false
            )

            supportFragmentManager.beginTransaction()
                .addToBackStack(reviewFragmentTag)
                .replace(R.id.modal_fragment_layout, fragment, reviewFragmentTag)
                .addToBackStack(null)
                .commit()
        }
    }
}
