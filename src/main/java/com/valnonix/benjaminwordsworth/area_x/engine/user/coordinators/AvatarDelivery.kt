/*
 * Suspend callback that ignores the given coroutine scope and passes the bitmap captured at
 * construction to the stored handler.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

internal class AvatarDelivery(
    private val handler: (Bitmap) -> Unit,
    private val retVal: Bitmap
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler(retVal)
    }
}
