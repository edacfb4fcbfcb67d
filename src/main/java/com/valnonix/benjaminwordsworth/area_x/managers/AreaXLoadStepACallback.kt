package com.valnonix.benjaminwordsworth.area_x.managers

/** () -> Unit callback used by LoggedInUser.loadAreaXUser(). */
internal object AreaXLoadStepACallback : () -> Unit {
    override fun invoke() {}
}
