/*
 * Declares a factory that returns a UserRepository for a user id. Its cacheExternalUser overloads
 * take an AreaXUser with or without UserSettings, a nullable ExternalUserRepository, or a single
 * PSN, Steam or XBN user.
 */
package com.fenlerel.areax_user_domain.repository

import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.xbn_domain.model.user.XBNUser

interface UserRepositoryProvider {
    fun userRepository(userId: String): UserRepository
    fun cacheExternalUser(user: AreaXUser, settings: UserSettings)
    fun cacheExternalUser(user: AreaXUser)
    fun cacheExternalUser(user: ExternalUserRepository?)
    fun cacheExternalPsnUser(user: PSNUser)
    fun cacheExternalSteamUser(user: SteamUser)
    fun cacheExternalXbnUser(user: XBNUser)
}
