/*
 * Gets the achievement detail ViewModel inside a composable by reading the assisted factory from
 * the activity's Hilt entry point and wrapping it with provideFactory. The ViewModel is stored in
 * the given storeOwner, so the factory runs only the first time for that owner.
 */
@file:JvmName("XBNAchievementDetailViewModelKt")

package com.fenlerel.xbox_network_presentation.achievement.detail

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun xbnAchievementDetailViewModel(
    userId: String,
    achievement: XBNAchievement,
    game: XBNGame,
    storeOwner: ViewModelStoreOwner
): XBNAchievementDetailViewModel {
    // The cast throws if no activity is present in the composition.
    val activity = LocalActivity.current as Activity
    val assistedFactory = EntryPointAccessors.fromActivity(
        activity,
        XBNViewModelFactoryProvider::class.java
    ).xbnAchievementDetailViewModelFactory()
    val factory = XBNAchievementDetailViewModel.provideFactory(
        assistedFactory = assistedFactory,
        userId = userId,
        achievement = achievement,
        game = game
    )
    // A ViewModel already held by storeOwner is returned as it is, so new achievement or game
    // arguments have no effect after the first creation.
    return viewModel(factory = factory, viewModelStoreOwner = storeOwner)
}
