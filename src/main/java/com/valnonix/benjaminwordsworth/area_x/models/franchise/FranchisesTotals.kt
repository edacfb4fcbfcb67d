/*
 * Holds three integer counts covering franchises and the games in or outside them.
 */
package com.valnonix.benjaminwordsworth.area_x.models.franchise

data class FranchisesTotals(
    val totalFranchises: Int,
    val totalGames: Int,
    val totalGamesNotInFranchises: Int
)
