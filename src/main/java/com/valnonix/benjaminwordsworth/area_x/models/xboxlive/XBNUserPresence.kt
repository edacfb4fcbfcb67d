/*
 * Immutable record pairing an xuid with an online flag and display text.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

data class XBNUserPresence(val xuid: String, val online: Boolean, val displayText: String)
