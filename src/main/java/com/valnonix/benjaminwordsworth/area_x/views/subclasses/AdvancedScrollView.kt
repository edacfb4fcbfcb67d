/*
 * Extends ScrollView to report when scrolling has come to rest. startScrollCheck records scrollY
 * and posts a check after 100 ms. Each check fires the listener if the position has not moved
 * since the last sample; otherwise it stores the new position and posts itself again.
 */
package com.valnonix.benjaminwordsworth.area_x.views.subclasses

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class AdvancedScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
{
    /* Nested Classes */
    interface OnScrollStoppedListener
    {
        fun onScrollStopped(scrollView : ScrollView)
    }

    /* Constants */
    private val scrollCheckTimeInterval = 100L

    /* Members */
    var onScrollStoppedListener: OnScrollStoppedListener? = null
    private var initialPosition : Int = 0

    fun startScrollCheck()
    {
        initialPosition = scrollY
        this.postDelayed(scrollerTask, scrollCheckTimeInterval)
    }

    private val scrollerTask = Runnable { checkScrollPosition() }

    private fun checkScrollPosition()
    {
        val newPosition = scrollY

        // A stop is reported only after one unchanged 100 ms sample, so the listener runs up to
        // about 100 ms after the view settles.
        if (initialPosition - newPosition == 0)
        {
            onScrollStoppedListener?.onScrollStopped(this)
        }
        else
        {
            initialPosition = newPosition
            this.postDelayed(scrollerTask, scrollCheckTimeInterval)
        }
    }
}
