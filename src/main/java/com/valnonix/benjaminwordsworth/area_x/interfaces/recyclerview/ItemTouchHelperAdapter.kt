/*
 * Joins ReorderableAdapter and RemovableAdapter into one type with no members of its own.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview

interface ItemTouchHelperAdapter: ReorderableAdapter, RemovableAdapter {
}
