package com.valnonix.benjaminwordsworth.area_x.managers

/** () -> Unit callback used by LoggedInUser.cacheSteamUser(). */
internal object SteamUserCacheCallback : () -> Unit {
    override fun invoke() {}
}
