package com.valnonix.benjaminwordsworth.area_x.managers

/** () -> Unit callback used by LoggedInUser.cacheXboxLiveFriends(). */
internal object XboxFriendsCacheCallback : () -> Unit {
    override fun invoke() {
    }
}
