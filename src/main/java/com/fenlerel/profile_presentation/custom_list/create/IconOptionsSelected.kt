/*
 * Handles a choice from the icon options modal: it closes that modal, then either launches the
 * picker for any image type or opens the icon modal.
 */
package com.fenlerel.profile_presentation.custom_list.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class IconOptionsSelected(
    private val iconLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val isIconOptionsModalOpen: MutableState<Boolean>,
    private val isIconModalOpen: MutableState<Boolean>
) : (Int) -> Unit {

    override fun invoke(option: Int) {
        // Closing first dismisses the options modal whatever option arrives; any value other than
        // 0 or 1 does nothing else.
        isIconOptionsModalOpen.value = false
        when(option) {
            0 -> {
                // Pick an image from the device
                iconLauncher.launch("image/*")
            }
            1 -> {
                // Open the icon modal
                isIconModalOpen.value = true
            }
        }
    }

}
