// Stand-in for android-fadingedgelayout (com.bosphere.fadingedgelayout), which Maven Central does not
// serve: a FrameLayout that keeps the fade sizes; drawing the fade itself is left out.
package com.bosphere.fadingedgelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FadingEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var fadeSizes = intArrayOf(0, 0, 0, 0)
        private set

    fun setFadeSizes(top: Int, left: Int, bottom: Int, right: Int) {
        fadeSizes = intArrayOf(top, left, bottom, right)
        invalidate()
    }
}
