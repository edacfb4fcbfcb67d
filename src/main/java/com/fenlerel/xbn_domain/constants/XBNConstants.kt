/*
 * Holds a shared list of name suffixes, with a single entry.
 */
package com.fenlerel.xbn_domain.constants

object XBNConstants {
    val AllNameSuffixes: List<String> = listOf(
        "2023 Edition"
    )
}
