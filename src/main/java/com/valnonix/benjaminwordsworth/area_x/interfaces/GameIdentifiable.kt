/*
 * Declares a read-only string game identifier that implementing types must supply.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

interface GameIdentifiable {
    val gameId: String
}
