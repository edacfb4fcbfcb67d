/*
 * Holds a day count, a time value and a before flag.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

class TimeIntervalData(val days: Int, val time: Int, val before: Boolean)
