package com.fenlerel.playstation_network_presentation.trophy.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial (closed) tag sheet state. */
object TagSheetOpenState : () -> MutableState<Boolean> {
    /**
     * Each call makes a fresh closed state, so callers must keep it across recompositions.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
