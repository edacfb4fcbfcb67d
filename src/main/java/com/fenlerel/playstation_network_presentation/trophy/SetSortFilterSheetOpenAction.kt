/*
 * Callback that opens the sort and filter sheet by setting the shared flag to true; it never sets
 * it false.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.runtime.MutableState

internal class SetSortFilterSheetOpenAction(
    private val isSortFilterSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSortFilterSheetOpen.value = true
    }
}
