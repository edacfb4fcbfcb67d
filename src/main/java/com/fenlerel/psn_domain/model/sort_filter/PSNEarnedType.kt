/*
 * Defines filter options for earned state, each keyed by a stored integer code and given a title
 * string and an icon drawable; ORDER puts ALL first even though its code is last.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.psn_domain.R

enum class PSNEarnedType(val value: Int){
    EARNED(0),
    NOT_EARNED(1),
    PROGRESS_MADE(2),
    ALL(3)
    ;

    companion object{
        /** TYPE */
        fun type(value: Int?, default: PSNEarnedType = ALL) =
            PSNEarnedType.entries.firstOrNull { it.value == value } ?: default

        /** ORDER */
        val ORDER = listOf(ALL, EARNED, NOT_EARNED, PROGRESS_MADE)
    }


    /** TITLE */
    val title : Int get(){
        return when(this){
            ALL -> R.string.all
            EARNED -> R.string.earned
            NOT_EARNED -> R.string.not_earned
            PROGRESS_MADE -> R.string.progress_made
        }
    }

    /** ICON */
    val icon : Int get(){
        return when(this){
            ALL -> R.drawable.ic_psn_trophy_cabinet_filled
            EARNED -> R.drawable.ic_psn_trophy_small
            NOT_EARNED -> R.drawable.psn_trophy_locked
            PROGRESS_MADE -> R.drawable.ic_percent_complete
        }
    }
}
