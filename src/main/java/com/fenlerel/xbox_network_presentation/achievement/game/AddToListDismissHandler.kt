/*
 * Returns a callback that hides the add-to-list sheet by clearing its flag.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.runtime.MutableState

internal fun addToListDismissHandler(
    isAddToListOpen: MutableState<Boolean>
): () -> Unit = {
    isAddToListOpen.value = false
}
