/*
 * Callbacks that open a franchise stat type, or that pass on a chosen franchise with its stat
 * type, an optional logo bitmap and a transition image view.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.stats

import android.graphics.Bitmap
import android.widget.ImageView

import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise

interface FranchiseStatSelector {
    fun showFranchiseStat(statType: UserStatType)
    fun franchiseSelected(franchise: Franchise, statType: UserStatType, logo: Bitmap?, transitionImageView: ImageView)
}
