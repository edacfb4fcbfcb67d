/*
 * Exposes view model factories from Hilt's activity-level graph to code that cannot take
 * constructor injection. A caller gets this interface for an activity, for example through
 * EntryPointAccessors.fromActivity, then calls one accessor to get the Factory nested in the
 * matching view model class and builds that view model from it. Nothing is stored here, and every
 * object returned comes from Hilt.
 */
package com.fenlerel.xbox_network_presentation.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.fenlerel.xbox_network_presentation.achievement.detail.XBNAchievementDetailViewModel
import com.fenlerel.xbox_network_presentation.achievement.game.XBNAchievementsViewModel
import com.fenlerel.xbox_network_presentation.award.detail.XBNAwardDetailViewModel
import com.fenlerel.xbox_network_presentation.award.list.XBNAwardsViewModel
import com.fenlerel.xbox_network_presentation.custom.achievement.XBNCustomAchievementsListViewModel
import com.fenlerel.xbox_network_presentation.custom.add.XBNAddCustomListItemsViewModel
import com.fenlerel.xbox_network_presentation.custom.award.XBNCustomAwardsListViewModel
import com.fenlerel.xbox_network_presentation.custom.friend.XBNCustomFriendsListViewModel
import com.fenlerel.xbox_network_presentation.custom.game.XBNCustomGamesListViewModel
import com.fenlerel.xbox_network_presentation.custom.list_select.CustomXbnListSelectViewModel
import com.fenlerel.xbox_network_presentation.custom.reorder.XBNCustomListReorderViewModel
import com.fenlerel.xbox_network_presentation.game.XBNGamesViewModel
import com.fenlerel.xbox_network_presentation.profile.XBNProfileViewModel

/**
 * Being installed in ActivityComponent, these accessors are reached only through an activity's
 * component, and Dagger reports at compile time any Factory listed here that has no binding in
 * that graph.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface XBNViewModelFactoryProvider {
    /**
     * Only the return type selects the binding; the method names mean nothing to Hilt.
     */
    fun xbnProfileViewModelFactory(): XBNProfileViewModel.Factory
    fun xbnAchievementDetailViewModelFactory(): XBNAchievementDetailViewModel.Factory
    fun xbnAchievementsViewModelFactory(): XBNAchievementsViewModel.Factory
    fun xbnAwardDetailViewModelFactory(): XBNAwardDetailViewModel.Factory
    fun xbnAwardsViewModelFactory(): XBNAwardsViewModel.Factory
    fun xbnGamesViewModelFactory(): XBNGamesViewModel.Factory
    fun xbnAddCustomListItemsViewModelFactory(): XBNAddCustomListItemsViewModel.Factory
    fun xbnCustomListReorderItemsViewModelFactory(): XBNCustomListReorderViewModel.Factory
    fun customXbnAchievementsListViewModelFactory(): XBNCustomAchievementsListViewModel.Factory
    fun customXbnAwardsListViewModelFactory(): XBNCustomAwardsListViewModel.Factory
    fun customXbnFriendsListViewModelFactory(): XBNCustomFriendsListViewModel.Factory
    fun customXbnGamesListViewModelFactory(): XBNCustomGamesListViewModel.Factory
    fun customXbnListSelectViewModelFactory(): CustomXbnListSelectViewModel.Factory
}
