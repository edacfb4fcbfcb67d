/*
 * Pairs a platform with the optional date the game was collected.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.collection

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

import java.util.Date

data class UserCollectedGameData(val platform: PlatformType, val collectedAt: Date?)
