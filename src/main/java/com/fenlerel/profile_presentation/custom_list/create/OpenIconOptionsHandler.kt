/*
 * Returns a callback that opens the icon options modal by setting its shared state flag to true.
 */
package com.fenlerel.profile_presentation.custom_list.create

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
private fun OpenIconOptionsHandler(
    isIconOptionsModalOpen: MutableState<Boolean>
): () -> Unit = {
    isIconOptionsModalOpen.value = true
}
