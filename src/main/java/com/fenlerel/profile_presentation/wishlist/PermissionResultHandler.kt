/*
 * A permission callback that ignores the result, granted or not.
 */
package com.fenlerel.profile_presentation.wishlist

internal object PermissionResultHandler : Function1<Boolean, Unit> {
    override fun invoke(isGranted: Boolean) = Unit
}
