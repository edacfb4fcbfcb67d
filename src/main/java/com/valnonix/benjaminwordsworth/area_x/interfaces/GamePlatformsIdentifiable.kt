/*
 * Combines a game identifier with the multi-platform membership contract into one type.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

interface GamePlatformsIdentifiable : GameIdentifiable, PlatformsIdentifiable
