/*
 * Turns a dynamic link from an incoming intent into an opened user profile.
 * executePendingDynamicLinks fetches and deserialises the link, builds the typed link for its
 * kind, and passes the user id and start data to displayUser. displayUser loads that user through
 * a UserUpdater and then opens MainDrawerActivity. The handler gets false only after that activity
 * starts, and every other outcome reports true.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.dynamiclinks

import android.app.Activity
import android.content.Intent
import com.valnonix.benjaminwordsworth.area_x.activities.MainDrawerActivity
import com.valnonix.benjaminwordsworth.area_x.engine.user.ExternalUserCache
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserUpdater
import com.valnonix.benjaminwordsworth.area_x.enums.dynamiclinks.DynamicLinkType
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.UserListDynamicLink
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.UserProfileDynamicLink
import com.valnonix.benjaminwordsworth.area_x.models.dynamiclinks.UserReviewDynamicLink
import com.valnonix.benjaminwordsworth.area_x.models.navigation.UserProfileStartData
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DynamicLinkRouter {

    /**
     * Non-null while a user fetch is running, so a second link that arrives before the first one
     * answers is dropped with handler(true).
     */
    private var userFetcher: UserUpdater? = null

    fun executePendingDynamicLinks(intent: Intent, activity: Activity, handler: (Boolean) -> Unit){

        DynamicLinkFetcher.fetch(intent, activity) {

            if (it.isFailure) {
                handler(true)
                return@fetch
            }

            val deeplink = DynamicLinkDeserialiser.deserialise(it.getOrNull()!!)

            val parameters = deeplink?.parameters
            // A user can only be named through the parameters, so an empty map ends here just like
            // a failed deserialisation.
            if (deeplink == null || parameters.isNullOrEmpty()) {
                handler(true)
                return@fetch
            }

            // If building a typed link from the parameters throws, the catch reports true. It does
            // not reach the code launched inside displayUser's coroutine.
            try {
                when (deeplink.type) {
                    DynamicLinkType.USER_PROFILE -> {
                        val profileDeeplink = UserProfileDynamicLink(parameters)
                        displayUser(profileDeeplink.userId, profileDeeplink.data, activity, handler)
                    }
                    DynamicLinkType.USER_LIST -> {
                        val listDeeplink = UserListDynamicLink(parameters)
                        // A missing userId becomes an empty string, which displayUser rejects.
                        displayUser(listDeeplink.userId ?: "", listDeeplink.data, activity, handler)
                    }
                    DynamicLinkType.USER_REVIEW -> {
                        val reviewDeeplink = UserReviewDynamicLink(parameters)
                        displayUser(reviewDeeplink.userId ?: "", reviewDeeplink.data, activity, handler)
                    }
                    DynamicLinkType.UNKNOWN -> {
                        handler(true)
                    }
                }
            }
            catch (ex: Exception) {
                handler(true)
            }
        }
    }

    private fun displayUser(userId: String, data: UserProfileStartData, activity: Activity, handler: (Boolean) -> Unit) {
        // The logged-in user's own id is refused as well, so a link to one's own profile opens
        // nothing.
        if(userFetcher != null || userId == LoggedInUser.user.id || userId.isEmpty()){
            handler(true)
            return
        }

        val user = User(userId)
        val userCache = ExternalUserCache(user)
        val service = UserUpdater(userCache, userCache, NetworkCoordinator(), userCache)
        userFetcher = service

        service.update(userId) {
            // Dispatchers.Main keeps both the clearing of userFetcher and the activity start on
            // the UI thread. Clearing it first lets the next link through, whatever the outcome.
            GlobalScope.launch (Dispatchers.Main) {
                userFetcher = null

                val cachedUser = userCache.user

                // The user counts as found only if the update result is not deleted and the cache
                // now holds a user with a non-empty username.
                if(it.deleted || cachedUser == null || cachedUser.username.isEmpty()){
                    handler(true)
                }
                else{
                    CachedValues.cachedAreaXUser = cachedUser

                    //start new activity here
                    val intent = Intent(activity, MainDrawerActivity::class.java)
                    // The receiving activity must read this same key, and data must be a type that
                    // an Intent extra accepts.
                    intent.putExtra("PROFILE_START_DATA", data)
                    activity.startActivity(intent)

                    handler(false)
                }
            }
        }
    }
}
