/*
 * Hands out a UserRepository for a user id: the logged-in user's repository for their own id or an
 * empty id, and otherwise an in-memory external repository. External repositories live in four
 * maps, one keyed by AreaXUser id and three keyed by PSN id, Xbox xuid and Steam id. Lookups check
 * the maps in that order, so an id present in several maps resolves to the first. Ids not found
 * get a placeholder with blank profile fields and default settings, which is stored so later calls
 * reuse it. The cache methods replace entries, and the repository-taking overload first carries
 * non-empty lists over from the entry it replaces.
 */
package com.fenlerel.areax_user_data.repository

import com.fenlerel.areax_user_data.mapper.toUser
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.xbn_domain.model.user.XBNUser

class UserRepositoryProviderImpl(
    private val preferences: UserPreferences,
    private val loggedInUserRepository: LoggedInUserRepository
) : UserRepositoryProvider {

    /**
     * Keyed by AreaXUser id, filled by userRepository and the general cacheExternalUser overloads;
     * mergeExternalUsers reads only this map.
     */
    private val externalUserRepos = mutableMapOf<String, ExternalUserRepository>()
    /**
     * Keyed by the PSN user id and filled only by cacheExternalPsnUser.
     */
    private val externalPsnUserRepos = mutableMapOf<String, ExternalUserRepository>()
    /**
     * Keyed by xuid and filled only by cacheExternalXbnUser.
     */
    private val externalXbnUserRepos = mutableMapOf<String, ExternalUserRepository>()
    /**
     * Keyed by steamId and filled only by cacheExternalSteamUser.
     */
    private val externalSteamUserRepos = mutableMapOf<String, ExternalUserRepository>()

    override fun userRepository(userId: String): UserRepository {
        // An empty id counts as the logged-in user, and the logged-in id never reaches the
        // external maps even if one holds it.
        if (userId == preferences.getLoggedInUserId() || userId.isEmpty()) {
            return loggedInUserRepository
        }

        // Check order decides precedence: an AreaX entry wins over a platform entry cached under
        // the same string.
        externalUserRepos[userId]?.let { return it }
        externalPsnUserRepos[userId]?.let { return it }
        externalXbnUserRepos[userId]?.let { return it }
        externalSteamUserRepos[userId]?.let { return it }

        // Placeholder with only the id set, BASIC tier and default totals; each settings part is
        // defaulted for this id.
        val newRepo = ExternalUserRepositoryImpl(
            AreaXUser(
                userId,
                "",
                "",
                "",
                "",
                "",
                null,
                PremiumTier.BASIC,
                AreaXUserTotals()
            ).toUser(),
            UserSettings(
                DisplaySettings.default(userId),
                NotificationSettings.default(userId),
                ListDisplaySettings.default(userId)
            )
        )
        // Storing the placeholder makes repeated calls return the same instance, so lists cached
        // on it persist until a cacheExternalUser call replaces it.
        externalUserRepos[userId] = newRepo

        return newRepo
    }

    override fun cacheExternalUser(user: AreaXUser, settings: UserSettings) {
        // Replaces any existing entry outright, so lists cached on the old repository are dropped,
        // unlike the repository overload.
        externalUserRepos[user.id] = ExternalUserRepositoryImpl(user.toUser(), settings)
    }

    override fun cacheExternalUser(user: AreaXUser) {
        cacheExternalUser(user, UserSettings(user.id))
    }

    override fun cacheExternalUser(user: ExternalUserRepository?) {
        // A null repository, null user or null id leaves the map unchanged.
        user?.user()?.id?.let {
            externalUserRepos[it] = mergeExternalUsers(user)
        }
    }

    override fun cacheExternalPsnUser(user: PSNUser) {
        // The AreaXUser id stays empty; online id and PSN id fill the second and third fields, and
        // the four trophy counts, platinum to bronze, become the totals.
        externalPsnUserRepos[user.id] = ExternalUserRepositoryImpl(
            AreaXUser(
                "",
                user.onlineId,
                user.id,
                "",
                "",
                "",
                null,
                PremiumTier.BASIC,
                AreaXUserTotals(
                    user.summary.platinum,
                    user.summary.gold,
                    user.summary.silver,
                    user.summary.bronze
                )
            ).toUser(),
            UserSettings(
                DisplaySettings.default(""),
                NotificationSettings.default(""),
                ListDisplaySettings.default(""),
            )
        ).apply {
            // Keeps the raw PSNUser on the repository next to the converted profile.
            psnUser = user
        }
    }

    override fun cacheExternalXbnUser(user: XBNUser) {
        // Gamertag fills both the second and fifth fields, xuid the fourth, and gamerScore is the
        // only totals value passed.
        externalXbnUserRepos[user.xuid] = ExternalUserRepositoryImpl(
            AreaXUser(
                "",
                user.gamerTag,
                "",
                user.xuid,
                user.gamerTag,
                "",
                null,
                PremiumTier.BASIC,
                AreaXUserTotals(user.gamerScore)
            ).toUser(),
            UserSettings(
                DisplaySettings.default(""),
                NotificationSettings.default(""),
                ListDisplaySettings.default(""),
            )
        ).apply {
            xbnUser = user
        }
    }

    override fun cacheExternalSteamUser(user: SteamUser) {
        // Persona name fills the second field and steamId the sixth; totals stay at their defaults
        // because no score is carried over.
        externalSteamUserRepos[user.steamId] = ExternalUserRepositoryImpl(
            AreaXUser(
                "",
                user.personaName,
                "",
                "",
                "",
                user.steamId,
                null,
                PremiumTier.BASIC,
                AreaXUserTotals()
            ).toUser(),
            UserSettings(
                DisplaySettings.default(""),
                NotificationSettings.default(""),
                ListDisplaySettings.default(""),
            )
        ).apply {
            steamUser = user
        }
    }

    // Keeps any lists already cached for this user when the new repository has none
    private fun mergeExternalUsers(newUser: ExternalUserRepository) =
        externalUserRepos[newUser.userId()]?.let { existingUser ->
            if (newUser.wishlistGameItems().isEmpty() && existingUser.wishlistGameItems().isNotEmpty()) {
                // Each list is merged on its own: a new repository with no wishlist but three
                // backlog items, replacing one with five wishlist items, ends with those five
                // wishlist items and its own three backlog items.
                newUser.cacheWishlist(existingUser.wishlistGameItems())
            }
            if (newUser.backlogGameItems().isEmpty() && existingUser.backlogGameItems().isNotEmpty()) {
                newUser.cacheBacklog(existingUser.backlogGameItems())
            }
            if (newUser.favouriteGameItems().isEmpty() && existingUser.favouriteGameItems().isNotEmpty()) {
                newUser.cacheFavourites(existingUser.favouriteGameItems())
            }
            if (newUser.collection().isEmpty() && existingUser.collection().isNotEmpty()) {
                newUser.cacheCollection(existingUser.collection())
            }
            if (newUser.completedGames().isEmpty() && existingUser.completedGames().isNotEmpty()) {
                newUser.cacheCompletedGames(existingUser.completedGames())
            }
            if (newUser.ratingGameItems().isEmpty() && existingUser.ratingGameItems().isNotEmpty()) {
                newUser.cacheRatings(existingUser.ratingGameItems())
            }
            if (newUser.gameOfTheYearItems().isEmpty() && existingUser.gameOfTheYearItems().isNotEmpty()) {
                newUser.cacheGameOfTheYears(existingUser.gameOfTheYearItems())
            }

            // newUser is mutated in place and returned; with no existing entry it is returned
            // unchanged.
            newUser
        } ?: newUser
}
