/*
 * Each call builds a new Compose flag, starting false, for the description sheet's open state.
 */
package com.fenlerel.games_presentation.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DescriptionSheetOpenState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
