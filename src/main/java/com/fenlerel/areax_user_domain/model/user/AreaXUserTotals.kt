/*
 * Aggregates a user's trophy counts, gamerscore, emeralds and completion counts; the secondary
 * constructors build partial totals with every other field set to zero.
 */
package com.fenlerel.areax_user_domain.model.user

data class AreaXUserTotals(
    val platinum: Int,
    val gold: Int,
    val silver: Int,
    val bronze: Int,
    val gamerscore: Long,
    val xbnEmeralds: Int,
    val xbnCompletions: Int,
    val completed: Int
) {
    /**
     * Trophy-only totals; parameters run bronze to platinum, the reverse of the primary order, so
     * positional calls must follow this order.
     */
    constructor(bronze: Int, silver: Int, gold: Int, platinum: Int) : this(
        bronze = bronze,
        silver = silver,
        gold = gold,
        platinum = platinum,
        gamerscore = 0,
        xbnEmeralds = 0,
        xbnCompletions = 0,
        completed = 0
    )

    /**
     * Gamerscore-only totals, e.g. AreaXUserTotals(1500) leaves every trophy and completion count
     * at 0.
     */
    constructor(gamerscore: Long) : this(
        gamerscore = gamerscore,
        xbnEmeralds = 0,
        xbnCompletions = 0,
        bronze = 0,
        silver = 0,
        gold = 0,
        platinum = 0,
        completed = 0
    )

    /**
     * All-zero totals.
     */
    constructor() : this(
        gamerscore = 0,
        xbnEmeralds = 0,
        xbnCompletions = 0,
        bronze = 0,
        silver = 0,
        gold = 0,
        platinum = 0,
        completed = 0
    )
}
