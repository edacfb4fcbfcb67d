/*
 * Hides the tag sheet by setting its shared open flag to false, and repeated calls change nothing
 * further.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState

internal class PSNTrophiesTagSheetCloser(
    private val isTagSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isTagSheetOpen.value = false
    }
}
