/*
 * Exposes the factory of each presentation view model through a Hilt entry point, so code that is
 * not injected itself can still obtain them. Hilt generates the implementation of this interface.
 * Callers reach it through the activity component, which means a live activity is needed before
 * any factory can be fetched.
 */
package com.fenlerel.playstation_network_presentation.di

import com.fenlerel.playstation_network_presentation.custom.add.PSNAddCustomListItemsViewModel
import com.fenlerel.playstation_network_presentation.custom.friend.PSNCustomFriendsListViewModel
import com.fenlerel.playstation_network_presentation.custom.game.PSNCustomGamesListViewModel
import com.fenlerel.playstation_network_presentation.custom.list_select.CustomPsnListSelectViewModel
import com.fenlerel.playstation_network_presentation.custom.reorder.PSNCustomListReorderViewModel
import com.fenlerel.playstation_network_presentation.custom.trophy.PSNCustomTrophyListViewModel
import com.fenlerel.playstation_network_presentation.game.PSNGamesViewModel
import com.fenlerel.playstation_network_presentation.platinum.list.PSNPlatinumsViewModel
import com.fenlerel.playstation_network_presentation.profile.PSNProfileViewModel
import com.fenlerel.playstation_network_presentation.trophy.PSNTrophiesViewModel
import com.fenlerel.playstation_network_presentation.trophy.details.PSNTrophyDetailsViewModel
import com.fenlerel.playstation_network_presentation.trophy.share.PSNShareTrophyViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Because this is installed in ActivityComponent, every returned factory must be resolvable from
 * activity-scoped bindings or from bindings in the components above it.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface PSNViewModelFactoryProvider {
    /**
     * Each accessor returns the nested Factory type of one view model. The view model class is
     * named in the return type.
     */
    fun psnProfileViewModelFactory(): PSNProfileViewModel.Factory
    fun psnTrophiesViewModelFactory(): PSNTrophiesViewModel.Factory
    fun psnTrophyDetailsViewModelFactory(): PSNTrophyDetailsViewModel.Factory
    fun psnShareTrophyViewModelFactory(): PSNShareTrophyViewModel.Factory
    fun psnGamesViewModelFactory(): PSNGamesViewModel.Factory
    /**
     * The custom-list accessors use a "custom" prefix, while the others use a "psn" prefix.
     */
    fun customPsnListSelectViewModelFactory(): CustomPsnListSelectViewModel.Factory
    fun customPsnTrophyListViewModelFactory(): PSNCustomTrophyListViewModel.Factory
    fun customPsnGamesListViewModelFactory(): PSNCustomGamesListViewModel.Factory
    fun customPsnFriendsListViewModelFactory(): PSNCustomFriendsListViewModel.Factory
    fun psnAddCustomListItemsViewModelFactory(): PSNAddCustomListItemsViewModel.Factory
    fun psnCustomListReorderItemsViewModelFactory(): PSNCustomListReorderViewModel.Factory
    fun psnPlatinumsViewModelFactory(): PSNPlatinumsViewModel.Factory
}
