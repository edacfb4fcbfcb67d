/*
 * Takes a picked avatar bitmap and, when it is non-null and not the same image as the view model's
 * current avatar, emits it to that avatar flow from a coroutine in the view model's scope.
 */
package com.fenlerel.profile_presentation.profile

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.extensions.isTheSameAs
import kotlinx.coroutines.launch

internal class UserProfileAvatarUpdateHandler(
    private val viewModel: UserProfileViewModel
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            val hasAvatarChanged = !bitmap.isTheSameAs(viewModel._avatar.value)
            if (hasAvatarChanged) {
                viewModel.viewModelScope.launch {
                    viewModel._avatar.emit(bitmap)
                }
            }
        }
    }
}
