/*
 * Parcelable list choice with an integer value, title and icon drawable.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

import android.os.Parcelable

interface ListItemSelection : Parcelable {
    val value: Int
    fun title(): String
    fun iconDrawable(): Int
}
