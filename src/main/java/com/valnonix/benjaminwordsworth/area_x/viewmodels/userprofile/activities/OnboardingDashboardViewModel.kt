/*
 * Tracks the three onboarding tasks for the user reached through the coordinator given to the base
 * class. A screen can list options, show each title and ask isOptionComplete, which reads the
 * user's lists afresh on each call.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class OnboardingDashboardViewModel : BaseViewModel(LoggedInUserCoordinator()) {

    enum class OnboardingOption {
        CREATE_WISHLIST,
        CREATE_COLLECTION,
        RATE_GAMES;

        /**
         * Each call looks up the string resource anew through AppContext.instance.
         */
        fun getTitle(): String = when (this) {
            CREATE_WISHLIST -> AppContext.instance.getString(R.string.create_wishlist_title_create)
            CREATE_COLLECTION -> AppContext.instance.getString(R.string.add_game_collection)
            RATE_GAMES -> AppContext.instance.getString(R.string.create_ratings_title)
        }
    }

    /**
     * Mutable and starts with every option in declaration order.
     */
    val options = mutableListOf(
        OnboardingOption.CREATE_WISHLIST,
        OnboardingOption.CREATE_COLLECTION,
        OnboardingOption.RATE_GAMES
    )
    var hasCreatedCollection: Boolean = false

    fun isOptionComplete(option: OnboardingOption): Boolean {
        when (option) {
            OnboardingOption.CREATE_WISHLIST -> {
                if (userCoordinator.user.wishlist.isEmpty()) return false
            }
            OnboardingOption.CREATE_COLLECTION -> {
                if (userCoordinator.user.collection.isEmpty()) return false
                // A collection that already holds games still counts as incomplete until the
                // caller sets hasCreatedCollection to true.
                if (!hasCreatedCollection) return false
            }
            OnboardingOption.RATE_GAMES -> {
                if (userCoordinator.user.ratings.isEmpty()) return false
            }
        }
        // Reached only when none of the chosen option's checks returned false.
        return true
    }
}
