/*
 * Mutable earned and unearned trophy counts, with total as their sum.
 */
package com.fenlerel.psn_domain.model.profile

data class PSNTrophyEarnedTotals(
    var earned: Int,
    var unearned: Int
) {
    val total: Int get() = earned + unearned
}
