/*
 * Holds a date as separate parts; only day and month can be reassigned.
 */
package com.valnonix.benjaminwordsworth.area_x.models

class DateComponents(
    var day: Int,
    var month: Int,
    val year: Int,
    val quarter: Int,
    val tba: Boolean
)
