package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile

/**
 * For two stats, one on left and one on right
 */
data class XBLProfileStatRow(val statA: XBLProfileStat, val statB: XBLProfileStat)
