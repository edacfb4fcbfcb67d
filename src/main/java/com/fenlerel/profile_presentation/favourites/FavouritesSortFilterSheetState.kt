/*
 * Each call returns a new Compose state, starting false, for whether the sort and filter sheet is
 * open.
 */
package com.fenlerel.profile_presentation.favourites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FavouritesSortFilterSheetState {
    operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
