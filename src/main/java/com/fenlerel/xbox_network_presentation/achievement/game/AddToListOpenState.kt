/*
 * Holds whether the add-to-list sheet is open, starting closed; rememberSaveable keeps the flag
 * across recomposition and activity recreation.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun addToListOpenState(): MutableState<Boolean> =
    rememberSaveable { mutableStateOf(false) }
