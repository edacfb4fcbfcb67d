/*
 * Declares bitmap storage keyed by franchise id and FranchiseImageType. franchiseImage answers
 * through a handler that may receive null when nothing is stored.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.images

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.enums.franchise.FranchiseImageType

interface FranchiseImageCache {
    fun saveFranchiseImage(
        bitmap: Bitmap,
        franchiseId: String,
        imageType: FranchiseImageType
    )

    fun franchiseImage(
        franchiseId: String,
        imageType: FranchiseImageType,
        handler: (Bitmap?) -> Unit
    )
}
