/*
 * Slides a modal's main_content_layout up from below by its own height while fading
 * background_view in, and reverses both on exit before running a caller's handler. animateIn reads
 * the measured content height, so subclasses should call it only after layout. The hasAnimatedIn
 * flag makes any later animateIn call do nothing.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.modal

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

open class BaseModalFragment : Fragment() {

    var hasAnimatedIn = false

    fun animateIn() {
        if (hasAnimatedIn) return
        hasAnimatedIn = true
        val mainContent = view?.findViewById<ViewGroup>(R.id.main_content_layout)
        if (mainContent != null) {
            val height = mainContent.height
            mainContent.translationY = height.toFloat()
            mainContent.animate().translationY(0f).setDuration(150).start()
        }
        val backgroundView = view?.findViewById<View>(R.id.background_view)
        if (backgroundView != null) {
            backgroundView.animate().alpha(1f).setDuration(150).start()
        }
    }

    fun animateOut(handler: () -> Unit) {
        val mainContent = view?.findViewById<ViewGroup>(R.id.main_content_layout)
        val coverHeight = AppContext.instance.resources.getDimensionPixelOffset(R.dimen.add_game_cover_height)
        if (mainContent != null) {
            val height = mainContent.height
            // The content moves past its own height plus the cover height so it ends fully below
            // its start. The handler runs only when this slide ends, or at once when there is no
            // content view.
            mainContent.animate().translationY(height.toFloat() + coverHeight).setDuration(150).withEndAction { handler() }.start()
        } else {
            handler()
        }
        val backgroundView = view?.findViewById<View>(R.id.background_view)
        if (backgroundView != null) {
            backgroundView.animate().alpha(0f).setDuration(150).start()
        }
    }
}
