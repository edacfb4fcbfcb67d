package com.fenlerel.profile_presentation.custom_list.create

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class LaunchBackgroundPicker(
    private val backgroundLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {

    override fun invoke() {
        backgroundLauncher.launch("image/*")
    }

}
