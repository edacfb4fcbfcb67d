/*
 * A Hilt entry point that exposes the assisted factories of the games screens' view models. These
 * view models need runtime arguments, so callers get their factory through EntryPointAccessors and
 * wrap it in a ViewModelProvider.Factory, as customListSelectViewModel does.
 */
package com.fenlerel.games_presentation.di

import com.fenlerel.games_presentation.collection.CollectionPlatformSelectViewModel
import com.fenlerel.games_presentation.completed.CompletedGamesPlatformSelectViewModel
import com.fenlerel.games_presentation.custom_list.CustomListSelectViewModel
import com.fenlerel.games_presentation.edit_image.EditGameImagesViewModel
import com.fenlerel.games_presentation.game.GameViewModel
import com.fenlerel.games_presentation.goty.GotySelectionViewModel
import com.fenlerel.games_presentation.list_options.GameListOptionsViewModel
import com.fenlerel.games_presentation.rate.RateGameViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Because it is installed in ActivityComponent, these factories must be fetched with an Activity,
 * as in EntryPointAccessors.fromActivity.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface GamesViewModelFactoryProvider {
    fun collectionPlatformSelectViewModelFactory(): CollectionPlatformSelectViewModel.Factory
    fun completedGamesPlatformSelectViewModelFactory(): CompletedGamesPlatformSelectViewModel.Factory
    /**
     * customListSelectViewModel reads this and passes it to
     * CustomListSelectViewModel.provideFactory.
     */
    fun customListSelectViewModelFactory(): CustomListSelectViewModel.Factory
    fun editGameImagesViewModelFactory(): EditGameImagesViewModel.Factory
    fun gameViewModelFactory(): GameViewModel.Factory
    fun gameListOptionsViewModelFactory(): GameListOptionsViewModel.Factory
    fun gotySelectionViewModelFactory(): GotySelectionViewModel.Factory
    fun rateGameViewModelFactory(): RateGameViewModel.Factory
}
