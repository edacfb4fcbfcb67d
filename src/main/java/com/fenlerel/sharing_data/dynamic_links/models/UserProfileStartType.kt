/*
 * Kinds of content that a user profile start can point to.
 */
package com.fenlerel.sharing_data.dynamic_links.models

enum class UserProfileStartType {
    NONE, CUSTOM_LIST, LIST, REVIEW, COLLECTION, COMPLETED_GAMES
}
