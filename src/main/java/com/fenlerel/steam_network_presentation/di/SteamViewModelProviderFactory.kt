/*
 * Exposes the four Steam view model factories from Hilt's activity component. Code that Hilt does
 * not inject, such as composables, can then fetch them through an entry point accessor on the
 * activity. Each method returns the Factory type nested in its view model.
 */
package com.fenlerel.steam_network_presentation.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.fenlerel.steam_network_presentation.achievement.SteamAchievementsViewModel
import com.fenlerel.steam_network_presentation.friend.SteamFriendsViewModel
import com.fenlerel.steam_network_presentation.game.SteamGamesViewModel
import com.fenlerel.steam_network_presentation.profile.SteamProfileViewModel

@EntryPoint
@InstallIn(ActivityComponent::class)
interface SteamViewModelProviderFactory {
    fun steamAchievementsViewModelFactory(): SteamAchievementsViewModel.Factory
    fun steamFriendsViewModelFactory(): SteamFriendsViewModel.Factory
    fun steamGamesViewModelFactory(): SteamGamesViewModel.Factory
    fun steamProfileViewModelFactory(): SteamProfileViewModel.Factory
}
