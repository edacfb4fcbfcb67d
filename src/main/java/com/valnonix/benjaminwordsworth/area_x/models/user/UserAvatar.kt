/*
 * Pairs an avatar id with the drawable resource it shows.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user

import java.io.Serializable

class UserAvatar(val id: Int, val imageResource: Int): Serializable
