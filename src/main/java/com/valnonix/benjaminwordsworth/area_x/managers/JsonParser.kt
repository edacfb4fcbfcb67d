/*
 * Shares one Gson instance for JSON work across the app.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.google.gson.Gson

object JsonParser {

    val gson = Gson()
}
