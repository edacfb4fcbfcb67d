package com.valnonix.benjaminwordsworth.area_x.charts

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProgressBarDataPresenter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * One bar of a progress chart: an icon (drawable resource id), the earned count and the total.
 * progress and regress are the two layout weights of the filled and empty parts.
 */
class ProgressBarDataValue(val title: Int, val current: Int, val max: Int) : ProgressBarDataPresenter {

    @get:JvmName("progressWeight")
    val progress: Float
        get() = current.toFloat()

    @get:JvmName("regressWeight")
    val regress: Float
        get() = (max - current).coerceAtLeast(0).toFloat()

    override fun getProgress(): Int = current
    override fun getProgressStr(): String = "$current"

    override fun getRegress(): Int = (max - current).coerceAtLeast(0)
    override fun getRegressStr(): String = "${getRegress()}"

    override fun getPercentage(): Int = if (max > 0) current * 100 / max else 0
    override fun getPercentageStr(): String = "${getPercentage()}%"

    override fun getIcon(): Drawable = ContextCompat.getDrawable(AppContext.instance, title)!!
}
