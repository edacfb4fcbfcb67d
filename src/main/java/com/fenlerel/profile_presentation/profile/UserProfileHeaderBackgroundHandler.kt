/*
 * Takes a new header background bitmap and ignores null or one matching the current background;
 * otherwise it calls emitHeaderBackground in the view model's scope, which emits only when the
 * premium profile header feature is available.
 */
package com.fenlerel.profile_presentation.profile

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.extensions.isTheSameAs
import kotlinx.coroutines.launch

internal class UserProfileHeaderBackgroundHandler(
    private val viewModel: UserProfileViewModel
): (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            val hasBackgroundChanged = !bitmap.isTheSameAs(viewModel._headerBackground.value)
            if (hasBackgroundChanged) {
                viewModel.viewModelScope.launch {
                    viewModel.emitHeaderBackground(
                        bitmap = bitmap
                    )
                }
            }
        }
    }
}
