/*
 * Holds trophy counts per grade, each defaulting to zero, with their sum and a lookup by trophy
 * type.
 */
package com.fenlerel.psn_domain.model.game

import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

data class PSNTrophyTotals(
    val bronze: Int = 0,
    val silver: Int = 0,
    val gold: Int = 0,
    val platinum: Int = 0
) {
    val total: Int
        get() = bronze + silver + gold + platinum

    fun totalTrophies(trophyType: PSNTrophyType) : Int {
        // No else branch: any new PSNTrophyType value must get a branch here before this compiles.
        return when (trophyType) {
            PSNTrophyType.PLATINUM -> platinum
            PSNTrophyType.GOLD -> gold
            PSNTrophyType.SILVER -> silver
            PSNTrophyType.BRONZE -> bronze
        }
    }
}
