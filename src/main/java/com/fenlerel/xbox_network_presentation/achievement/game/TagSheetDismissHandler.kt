/*
 * Returns a callback that hides the tag sheet by clearing its flag.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.runtime.MutableState

internal fun tagSheetDismissHandler(
    isTagSheetOpen: MutableState<Boolean>
): () -> Unit = {
    isTagSheetOpen.value = false
}
