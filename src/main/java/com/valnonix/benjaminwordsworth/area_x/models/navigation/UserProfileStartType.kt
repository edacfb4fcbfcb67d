/*
 * Lists which profile page a navigation request should open first.
 */
package com.valnonix.benjaminwordsworth.area_x.models.navigation

enum class UserProfileStartType {
    NONE, CUSTOM_LIST, LIST, REVIEW, COLLECTION, COMPLETED_GAMES
}
