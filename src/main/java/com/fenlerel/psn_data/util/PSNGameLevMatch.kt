/*
 * One scored candidate: its distance, detail record and longest word run.
 */
package com.fenlerel.psn_data.util

import com.fenlerel.psn_data.model.PSNGameUserDetailsBridge

data class PSNGameLevMatch(
    val value: Double,
    val detail: PSNGameUserDetailsBridge,
    val matchesInRow: Int,
)
