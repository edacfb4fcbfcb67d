/*
 * Each call makes a new Compose boolean state that starts as false.
 */
package com.fenlerel.profile_presentation.custom_list

import androidx.compose.runtime.mutableStateOf

object CustomListExtraOptionsState {
    operator fun invoke() = mutableStateOf(false)
}
