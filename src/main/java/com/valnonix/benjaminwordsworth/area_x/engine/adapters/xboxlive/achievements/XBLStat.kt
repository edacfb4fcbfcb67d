/*
 * A title and its value, both already formatted as text.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.achievements

data class XBLStat(val title: String, val value: String)
