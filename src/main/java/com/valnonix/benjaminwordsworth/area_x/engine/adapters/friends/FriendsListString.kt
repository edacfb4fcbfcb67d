/*
 * A plain text row in a mixed list, flagged as a header or not.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends

data class FriendsListString(val value: String,
                             val isHeader: Boolean)
