/*
 * Creates a new observable flag, starting false, for whether the sort and filter sheet is open.
 */
package com.fenlerel.profile_presentation.backlog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SortFilterSheetOpenState {
    operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
