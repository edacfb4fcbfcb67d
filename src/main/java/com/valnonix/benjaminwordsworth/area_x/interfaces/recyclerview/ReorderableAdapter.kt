/*
 * Moves an item between positions, then signals once a move has finished.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview

interface ReorderableAdapter {

    fun moveItem(from: Int, to: Int)
    fun moveCompleted()

}
