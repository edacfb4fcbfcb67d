/*
 * Holds one service's display state: its type, avatar bitmap if any, login flag and username.
 */
package com.valnonix.benjaminwordsworth.area_x.models.gameservice

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType

class GameServiceBundle(val type: GameServiceType, val avatar: Bitmap?, val loggedIn: Boolean, val username: String) {

}
