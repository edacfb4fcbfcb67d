/*
 * Each call makes a new Compose state for the extra-options sheet flag, starting closed.
 */
package com.fenlerel.profile_presentation.wishlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExtraOptionsSheetOpenState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
