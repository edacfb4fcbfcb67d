/*
 * Holds a date split into parts; only day and month are mutable.
 */
package com.fenlerel.game_domain.model.game

data class DateComponents(
    var day: Int,
    var month: Int,
    val year: Int,
    val quarter: Int,
    val tba: Boolean
)
