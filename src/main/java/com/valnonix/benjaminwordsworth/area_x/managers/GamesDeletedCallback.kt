package com.valnonix.benjaminwordsworth.area_x.managers

/** () -> Unit callback used by LoggedInUser.downloadGamesAndCompanies(). */
internal object GamesDeletedCallback : () -> Unit {
    override fun invoke() {}
}
