/*
 * Pairs a list of friend ID strings with a list of friend profiles.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

data class PSNFriendsFetchResult(
    val friendIds: List<String>,
    val friends: List<PSNFriend>
)
