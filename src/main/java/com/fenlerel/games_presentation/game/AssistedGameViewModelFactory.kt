/*
 * Adapts the assisted GameViewModel.Factory to ViewModelProvider.Factory, binding one fixed gameId
 * into each view model it creates.
 */
package com.fenlerel.games_presentation.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class AssistedGameViewModelFactory(
    private val assistedFactory: GameViewModel.Factory,
    private val gameId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a GameViewModel is returned whatever modelClass asks for.
        return assistedFactory.create(gameId) as T
    }
}
