/*
 * Reports, on every global layout pass, whether the soft keyboard appears to be open, by comparing
 * the view's height with its window root's height.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import kotlin.math.roundToInt

class KeyboardToggleListener(
    private val root: View?,
    private val onKeyboardToggleAction: (Boolean) -> Unit
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A null root makes every layout pass a no-op, so the callback never fires.
        if (root != null) {
            // Counted as open when the gap exceeds 200dp in pixels; at density 2.0 that is 400px.
            val isKeyboardShowing =
                root.rootView.height - root.height > root.dpToPx(KEYBOARD_HEIGHT_DP)

            onKeyboardToggleAction(isKeyboardShowing)
        }
    }

    private companion object {
        const val KEYBOARD_HEIGHT_DP: Float = 200F
    }

    fun View.dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).roundToInt()
    }

}
