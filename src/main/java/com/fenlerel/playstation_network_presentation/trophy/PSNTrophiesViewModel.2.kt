package com.fenlerel.playstation_network_presentation.trophy

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import com.fenlerel.psn_domain.model.game.PSNGame
import dagger.hilt.android.EntryPointAccessors

/**
 * Scoped to storeOwner, so game, domainGame and userId only take effect when that owner holds no
 * instance yet. Needs an Activity host, otherwise the cast throws.
 */
@Composable
fun psnTrophiesViewModel(
    game: PSNGame,
    domainGame: Game?,
    userId: String,
    storeOwner: ViewModelStoreOwner
): PSNTrophiesViewModel = viewModel(
    viewModelStoreOwner = storeOwner,
    factory = PSNTrophiesViewModel.provideFactory(
        assistedFactory = EntryPointAccessors
            .fromActivity(
                LocalActivity.current as Activity,
                PSNViewModelFactoryProvider::class.java
            )
            .psnTrophiesViewModelFactory(),
        game = game,
        domainGame = domainGame,
        userId = userId
    )
)
