/*
 * Factory for a Compose flag, starting false, that tracks whether the icon options modal is open;
 * each call returns a new state.
 */
package com.fenlerel.profile_presentation.custom_list.create

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IconOptionsModalOpenState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

}
