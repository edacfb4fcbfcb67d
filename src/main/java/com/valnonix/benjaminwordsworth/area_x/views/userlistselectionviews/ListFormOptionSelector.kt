/*
 * Callback reporting an option value's selection state with a caller-supplied tag.
 */
package com.valnonix.benjaminwordsworth.area_x.views.userlistselectionviews

interface ListFormOptionSelector
{
    fun itemSelected(value : Int, selected : Boolean, tag : String)
}
