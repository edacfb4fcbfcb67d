/*
 * Callback contract for reporting a chosen franchise, its logo if available, and the image view
 * for a transition.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.graphics.Bitmap
import android.widget.ImageView

import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise

interface FranchiseSelector {
    fun franchiseSelected(franchise: Franchise, logo: Bitmap?, transitionImageView: ImageView)
}
