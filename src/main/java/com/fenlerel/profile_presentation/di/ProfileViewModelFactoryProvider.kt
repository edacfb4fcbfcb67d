/*
 * Exposes the Factory types nested in the profile screens' view models from Hilt's activity-level
 * component, so code that Hilt does not construct can still get them. A caller can obtain this
 * interface with EntryPointAccessors.fromActivity, passing an activity. It then calls the accessor
 * for the screen it is building and uses the returned factory to create that view model.
 */
package com.fenlerel.profile_presentation.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.fenlerel.profile_presentation.backlog.BacklogViewModel
import com.fenlerel.profile_presentation.collection.CollectionViewModel
import com.fenlerel.profile_presentation.completed.CompletedGamesViewModel
import com.fenlerel.profile_presentation.custom_list.CustomListViewModel
import com.fenlerel.profile_presentation.custom_list.create.CreateCustomListViewModel
import com.fenlerel.profile_presentation.favourites.FavouritesViewModel
import com.fenlerel.profile_presentation.goty.GameOfTheYearViewModel
import com.fenlerel.profile_presentation.profile.UserProfileViewModel
import com.fenlerel.profile_presentation.ratings.UserRatingsViewModel
import com.fenlerel.profile_presentation.reorder.ReorderListViewModel
import com.fenlerel.profile_presentation.review.review.UserReviewViewModel
import com.fenlerel.profile_presentation.review.reviews.UserReviewsViewModel
import com.fenlerel.profile_presentation.review.write.WriteReviewViewModel
import com.fenlerel.profile_presentation.statistics.company.CompanyStatsViewModel
import com.fenlerel.profile_presentation.statistics.franchise_list.FranchiseListStatsViewModel
import com.fenlerel.profile_presentation.wishlist.WishlistViewModel

/**
 * Hilt generates this interface's implementation into the activity component. Each accessor
 * compiles only if a binding for its return type is reachable from ActivityComponent, so a missing
 * binding fails the build instead of failing at runtime.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ProfileViewModelFactoryProvider {
    /**
     * Accessors take no arguments. Their declaration order has no effect on Hilt, so a new
     * accessor can go anywhere in the list.
     */
    fun backlogViewModelFactory(): BacklogViewModel.Factory
    fun collectionViewModelFactory(): CollectionViewModel.Factory
    fun companyStatsViewModelFactory(): CompanyStatsViewModel.Factory
    fun completedGamesViewModelFactory(): CompletedGamesViewModel.Factory
    fun createCustomListViewModelFactory(): CreateCustomListViewModel.Factory
    fun customListViewModelFactory(): CustomListViewModel.Factory
    fun favouritesViewModelFactory(): FavouritesViewModel.Factory
    fun franchiseListStatsViewModelFactory(): FranchiseListStatsViewModel.Factory
    fun gotyViewModelFactory(): GameOfTheYearViewModel.Factory
    fun ratingsViewModelFactory(): UserRatingsViewModel.Factory
    fun reorderListViewModelFactory(): ReorderListViewModel.Factory
    fun reviewsViewModelFactory(): UserReviewsViewModel.Factory
    fun reviewViewModelFactory(): UserReviewViewModel.Factory
    fun userProfileViewModelFactory(): UserProfileViewModel.Factory
    fun wishlistViewModelFactory(): WishlistViewModel.Factory
    fun writeReviewViewModelFactory(): WriteReviewViewModel.Factory
}
