/*
 * Closes the rate-game sheet by setting the shared flag it was given to false.
 */
package com.fenlerel.games_presentation.game

import androidx.compose.runtime.MutableState

internal class RateGameSheetDismiss(
    private val isRateGameSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isRateGameSheetOpen.value = false
    }
}
