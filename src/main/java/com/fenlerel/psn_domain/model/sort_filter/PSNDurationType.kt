/*
 * Converts stored integer codes to YEARS or MONTHS and gives each option's title string; both
 * options share the calendar icon.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.psn_domain.R

enum class PSNDurationType(val value: Int){
    YEARS(0),
    MONTHS(1)
    ;

    val title : Int get(){
        return when(this){
            YEARS -> R.string.years
            MONTHS -> R.string.months
        }
    }

    val icon : Int get(){
        return R.drawable.calendar
    }


    companion object{
        /**
         * A null or unmatched code, such as 2, resolves to YEARS.
         */
        fun duration(value: Int?) : PSNDurationType = entries.firstOrNull { it.value == value } ?: YEARS
    }
}
