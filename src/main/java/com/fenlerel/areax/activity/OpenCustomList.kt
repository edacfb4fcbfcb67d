/*
 * Opens a user's custom list by building a new external user repository from the user, with
 * settings made only from the user id and seeded with just this list. It hands that repository to
 * the activity's userRepositoryProvider cache, then navigates to CustomListRoute by user and list
 * id.
 */
package com.fenlerel.areax.activity

import androidx.navigation.NavHostController
import com.fenlerel.areax_user_data.repository.ExternalUserRepositoryImpl
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.profile_presentation.navigation.CustomListRoute

internal class OpenCustomList(
    private val activity: MainActivity,
    private val navController: NavHostController
): (CustomList, AreaXUser) -> Unit {
    override fun invoke(list: CustomList, user: AreaXUser) {
        val userRepo = ExternalUserRepositoryImpl(
            user = User(user),
            settings = UserSettings(user.id)
        )

        userRepo.updateCustomLists(listOf(list))
        // Caching comes before navigate, so the repository is already stored when the route is
        // pushed.
        activity.userRepositoryProvider.cacheExternalUser(userRepo)
        navController.navigate(CustomListRoute(user.id, list.id))
    }
}
