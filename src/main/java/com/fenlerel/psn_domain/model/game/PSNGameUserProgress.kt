/*
 * Records a user's progress and trophy counts per grade for one game.
 */
package com.fenlerel.psn_domain.model.game

data class PSNGameUserProgress (
    val gameId: String,
    val userId: String,
    val progress: Int,
    val bronze: Int,
    val silver: Int,
    val gold: Int,
    val platinum: Int
) {
    /**
     * Starts progress and all four counts at zero.
     */
    constructor(gameId: String, userId: String) : this(gameId, userId, 0, 0, 0, 0, 0)

    val totalTrophies: Int
        get() = bronze + silver + gold + platinum
}
