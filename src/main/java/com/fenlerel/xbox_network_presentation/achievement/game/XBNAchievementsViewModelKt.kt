/*
 * Gets the achievements view model inside a composable, scoped to storeOwner; the hosting
 * activity's Hilt entry point supplies the assisted factory, which provideFactory combines with
 * userId, game and sharedGame.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun xbnAchievementsViewModel(
    userId: String,
    game: XBNGame,
    sharedGame: Game?,
    storeOwner: ViewModelStoreOwner
): XBNAchievementsViewModel {
    // Throws when no activity hosts this composition, because LocalActivity.current may be null.
    val activity = LocalActivity.current as Activity
    // The assisted factory comes from the Hilt entry point of the hosting activity
    val entryPoint = EntryPointAccessors.fromActivity(activity, XBNViewModelFactoryProvider::class.java)

    // An instance already held by storeOwner is returned as is, so these arguments only take
    // effect when the view model is first created.
    val viewModel = viewModel<XBNAchievementsViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = XBNAchievementsViewModel.provideFactory(
            entryPoint.xbnAchievementsViewModelFactory(),
            userId,
            game,
            sharedGame
        )
    )

    return viewModel
}
