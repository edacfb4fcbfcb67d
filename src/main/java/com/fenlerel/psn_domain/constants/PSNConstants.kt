/*
 * Holds fixed suffix strings: trophy-set wording in two casings, and PlayStation 4 and 5 edition
 * labels.
 */
package com.fenlerel.psn_domain.constants

object PSNConstants {
    val trophySuffixes = listOf(
        " Trophies", " trophies", " trophy set", " Trophy Set"
    )

    val editionSuffixes = listOf(
        "PlayStation\u00ae4\u00a0Edition", "PlayStation\u00ae5\u00a0Edition",
        "PlayStation 4\u00a0Edition", "PlayStation 5\u00a0Edition"
    )

    /**
     * Trophy suffixes come first, then edition suffixes, keeping each list's order.
     */
    val allSuffixes = trophySuffixes + editionSuffixes
}
