/*
 * Chooses the connector drawable for a timeline row, based on whether the row belongs to the same
 * group as its neighbours above and below.
 */
package com.fenlerel.core_ui.model

import com.fenlerel.core_ui.R

enum class TimelineSegment {
    TOP,
    BOTTOM,
    FULL,
    SINGLE,
    ;

    fun getIcon() = when(this) {
        TOP -> R.drawable.ic_timeline_target_top
        BOTTOM -> R.drawable.ic_timeline_target_bottom
        FULL -> R.drawable.ic_timeline_target_full
        SINGLE -> R.drawable.ic_timeline_target_single
    }

    companion object {
        /**
         * The both-true case must be checked first. For example, previous = true and next = false
         * gives BOTTOM, and both false gives SINGLE.
         */
        fun segment(isSameAsPrevious: Boolean, isSameAsNext: Boolean) = when {
            isSameAsPrevious && isSameAsNext -> FULL
            isSameAsPrevious -> BOTTOM
            isSameAsNext -> TOP
            else -> SINGLE
        }

        fun icon(isSameAsPrevious: Boolean, isSameAsNext: Boolean) = segment(isSameAsPrevious, isSameAsNext).getIcon()
    }
}
