/*
 * Holds a slider's current and default value and operator, its min and max bounds, allowed
 * operators, and value symbol and image name.
 */
package com.fenlerel.sort_filter_domain.model.slider

data class SortFilterSliderData(
    val value: Int,
    val defaultValue: Int,
    val minValue: Int,
    val maxValue: Int,
    val selectedOperator: SliderOperator,
    val defaultOperator: SliderOperator,
    val availableOperators: List<SliderOperator>,
    val valueTypeSymbol: String,
    val valueTypeImageName: String,
)
