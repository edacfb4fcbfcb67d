/*
 * Groups three display-ready strings: first, last and duration values.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

data class XBLProgressDurationStats(val first: String, val last: String, val duration: String)
