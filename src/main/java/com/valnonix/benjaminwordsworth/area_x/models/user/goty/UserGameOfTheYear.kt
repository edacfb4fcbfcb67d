/*
 * Links one year to a single chosen game by its id.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.goty

data class UserGameOfTheYear(val year: Int, val gameId: String)
