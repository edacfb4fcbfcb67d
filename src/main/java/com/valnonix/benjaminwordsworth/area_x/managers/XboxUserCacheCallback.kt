package com.valnonix.benjaminwordsworth.area_x.managers

/** () -> Unit callback used by LoggedInUser.cacheXboxLiveUser(). */
internal object XboxUserCacheCallback : () -> Unit {
    override fun invoke() {
    }
}
