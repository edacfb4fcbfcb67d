/*
 * Maps stored integer codes to trophy tint options and their title strings; a null or unknown code
 * falls back to DARK.
 */
package com.fenlerel.psn_domain.model.share

import com.fenlerel.psn_domain.R

enum class PSNShareTrophyTint(val value: Int){
    DARK(0),
    LIGHT(1),
    PLAYSTATION(2),
    ;


    /** TITLE */
    val title : Int get(){
        return when(this){
            DARK -> R.string.dark
            LIGHT -> R.string.light
            PLAYSTATION -> R.string.playstation
        }
    }

    companion object{
        fun tint(value: Int?) = entries.firstOrNull { it.value == value } ?: DARK
    }
}
