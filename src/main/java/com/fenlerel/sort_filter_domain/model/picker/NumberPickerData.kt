/*
 * Carries a picker's current, default, minimum and maximum values, without range checks.
 */
package com.fenlerel.sort_filter_domain.model.picker

data class NumberPickerData (
    val value: Int,
    val defaultValue: Int,
    val minValue: Int,
    val maxValue: Int
)
