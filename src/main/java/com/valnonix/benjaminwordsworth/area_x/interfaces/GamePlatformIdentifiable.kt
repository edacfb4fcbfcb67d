/*
 * Combines a game identifier with a single platform into one contract.
 */
package com.valnonix.benjaminwordsworth.area_x.interfaces

interface GamePlatformIdentifiable : GameIdentifiable, PlatformIdentifiable
