/*
 * Maps stored integer codes to PlayStation platform filter options and links each one to a
 * Platform, whose flat logo serves as the option's icon.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.game_domain.model.game.Platform

enum class PSNPlatformSortType(val value: Int){
    ALL(0),
    PS3(1),
    PS4(2),
    PS5(3),
    VITA(4)
    ;

    companion object{
        /**
         * Unlike the lookups in the other enums, this returns null for a null or unknown code
         * instead of a default.
         */
        fun type(value: Int?) = entries.firstOrNull { it.value == value }

        val ORDER: List<PSNPlatformSortType> = listOf(ALL, PS5, PS4, PS3, VITA)
    }

    val platform : Platform get(){
        return when(this){
            ALL -> Platform.ALL
            PS5 -> Platform.PS5
            PS4 -> Platform.PS4
            PS3 -> Platform.PS3
            VITA -> Platform.VITA
        }
    }
    val icon : Int get() = platform.logoFlat
}
