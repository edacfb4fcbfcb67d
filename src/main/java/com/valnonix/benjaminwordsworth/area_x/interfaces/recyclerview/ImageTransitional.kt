/*
 * Lets an item hand out the image view used for transitions.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview

import android.widget.ImageView

interface ImageTransitional {
    fun imageForTransitions(): ImageView
}
