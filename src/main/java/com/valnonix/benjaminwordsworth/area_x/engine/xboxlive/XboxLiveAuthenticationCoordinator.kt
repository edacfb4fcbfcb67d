/*
 * Logs a user in by running a profile fetch and an achievements fetch in parallel, then reporting
 * both results through one callback. loginToXboxLive starts both requests. Each callback stores
 * its result in locals that both lambdas share, and checkCompletion calls the caller's completion
 * only when the second result arrives. A failed fetch reports null rather than nothing, so it
 * still counts toward completion, and the caller receives null for that part.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.profile.XBLProfileRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.XBLNetworking
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.XboxLiveUserAchievementsTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.profile.XboxLiveProfileTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

class XboxLiveAuthenticationCoordinator: XBLNetworking {
    fun loginToXboxLive(xuid: String, gamerTag: String,
                        completion: (userData: XBLUser?,
                                     userAchievements: XboxLiveUserSummary?) -> Unit) {

        // Counts returned callbacks; whichever fetch returns second sees the counter at 2 and
        // reads both captured values. The callbacks come on OkHttp threads, possibly at once, so
        // each counts and checks under one lock.
        var fetchCounter = 0
        var profile: XBLUser? = null
        var summary: XboxLiveUserSummary? = null

        fetchProfile(xuid, gamerTag) { element ->
            synchronized(this) {
                fetchCounter++
                profile = element

                checkCompletion(profile, summary, fetchCounter, completion)
            }
        }

        fetchAchievements(xuid) { element ->
            synchronized(this) {
                fetchCounter++
                summary = element

                checkCompletion(profile, summary, fetchCounter, completion)
            }
        }
    }

    private fun fetchProfile(xuid: String, gamerTag: String,
                             completion: (profile: XBLUser?) -> Unit) {

        val task = XboxLiveProfileTask(xuid)

        // A successful result becomes an XBLUser paired with the passed gamer tag. Any exception
        // is reduced to null, so the caller is still called back.
        task.execute(xblProfileNetworkCoordinator) { result ->
            if (result.exceptionOrNull() == null) {

                val rsp = result.getOrNull() as XBLProfileRsp
                completion(XBLUser(rsp, gamerTag))

            } else {
                completion(null)
            }
        }
    }

    fun fetchAchievements(xuid: String, completion: (XboxLiveUserSummary?) -> Unit) {
        // Hands the task's summary through unchanged, including null.
        XboxLiveUserAchievementsTask(xuid).execute(xblTitlesNetworkCoordinator) { summary ->
            completion(summary)
        }
    }

    // Completes only once both the profile and the achievements fetch have returned
    private fun checkCompletion(profile: XBLUser?, summary: XboxLiveUserSummary?,
                                   fetchCounter: Int, completion: (userData: XBLUser?,
                                                                   userAchievements: XboxLiveUserSummary?) -> Unit) {
        if (fetchCounter == 2)
            completion(profile, summary)
    }
}
