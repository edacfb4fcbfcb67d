/*
 * Wraps the single integer value chosen from a number picker.
 */
package com.fenlerel.sort_filter_domain.model.picker

data class NumberPickerResult(val selectedValue: Int)
