/*
 * Pairs an integer icon with a title for one chart key entry.
 */
package com.fenlerel.core_ui.components.chart

data class ChartKeyItem(val icon: Int, val title: String)
