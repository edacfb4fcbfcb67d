package com.fenlerel.psn_data.constants

/**
 * Keys are trophy title ids. With a repeated key, mapOf keeps only the last pair.
 */
object PSNDataConstants {
    // Trophy title ids paired with the game ids they belong to
    val MatchedIds = mapOf(
        "NPWR27446_00" to "CUSA29237_00",
        "NPWR19418_00" to "CUSA17714_00",
        "NPWR08517_00" to "CUSA01964_00",
        "NPWR11606_00" to "CUSA05935_00",
        "NPWR15364_00" to "CUSA11745_00",
        "NPWR05706_00" to "CUSA00265_00",
        "NPWR09530_00" to "CUSA03146_00",
    )
}
