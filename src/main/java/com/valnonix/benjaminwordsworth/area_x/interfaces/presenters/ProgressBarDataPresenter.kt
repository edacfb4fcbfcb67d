/*
 * Supplies progress, regress and percentage values, each as an Int and as display text, plus an
 * icon for a progress bar.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.presenters

import android.graphics.drawable.Drawable

interface ProgressBarDataPresenter {

    fun getProgress(): Int
    fun getProgressStr(): String

    fun getRegress(): Int
    fun getRegressStr(): String

    fun getPercentage(): Int
    fun getPercentageStr(): String

    fun getIcon(): Drawable

}
