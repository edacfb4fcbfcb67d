/*
 * Backs the achievements screen for one Steam game. reloadData starts two requests, one for the
 * game's schema and one for the user's achievement states, and their callbacks replace the lists
 * that the counting, percentage and earned checks read. Achievement icons go through
 * GameImageRetrieval, cached in images and keyed by achievement name, and are fetched on a miss.
 * Until reloadData's completion runs, the counts reflect whatever the lists held before, which is
 * empty at first.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.steam

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamGameSchema
import com.valnonix.benjaminwordsworth.area_x.models.steam.SteamGameUserAchievement
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.steam.SteamGameSchemaTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.steam.SteamUserAchievementsTask
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.min

/**
 * ViewModel containing all information relating to displaying the achievements screen
 */
class SteamGameAchievementsViewModel(userCoordinator: UserCoordinator,
                                     val game: SteamGame) : BaseViewModel(userCoordinator), GameImageRetrieval {
    private val dispatcher = SteamNetworkCoordinator()

    private var gameSchema: SteamGameSchema? = null
    /**
     * Replaced only when a schema arrives with an achievement list, so a failed or empty response
     * keeps the previous contents.
     */
    private var achievements = ArrayList<SteamAchievement>()
    private var userAchievements = ArrayList<SteamGameUserAchievement>()

    override val imageRetriever = GameImageCoordinator()
    override var gameImageRecyclerView: RecyclerView? = null
    override var images = HashMap<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = HashMap<ImageType, ArrayList<String>>()

    /**
     * Returns the live list held here, not a copy.
     */
    fun getFilteredAchievements() : ArrayList<SteamAchievement> {
        return achievements
    }

    fun getUserTotalAchievements() : Int {
        return userAchievements.count { it.isAchieved() }
    }

    fun getTotalAchievements() : Int {
        return achievements.size
    }

    fun getPercentAchievements() : Int {
        val total = getTotalAchievements()
        val userTotal = getUserTotalAchievements()

        return if (total > 0) {
            // Truncates, so 1 of 3 gives 33, and 7 of 20 gives 35; min caps the result at 100 if
            // more achieved records come back than the schema lists.
            min((userTotal.toFloat() / total.toFloat() * 100f).toInt(), 100)
        } else {
            0
        }
    }

    fun userProgressForMainGame() : Int {
        return 0
    }

    fun reloadData(completion: () -> Unit) {
        val user = userCoordinator.steamUser()
        val steamId = user?.steamId ?: ""

        // A missing user and a missing id both end up here; no request is made and the lists keep
        // their old contents.
        if (steamId.isEmpty()) {
            // signifies that the steam id has not been set, so skip this step
            completion()
            return
        }

        // there are two tasks in this viewmodel
        val maxCompletionTasks = 2
        // Shared by both callbacks, so completion runs once the second one returns, whichever
        // finishes first and even if either result was null.
        var returnCounter = 0

        SteamGameSchemaTask(game.appId).execute(dispatcher) {
            returnCounter++

            it?.let {
                gameSchema = it
                it.availableGameStats?.achievements?.let {
                    achievements = ArrayList(it)
                }
            }

            if (returnCounter >= maxCompletionTasks) {
                completion()
            }
        }

        SteamUserAchievementsTask(game.appId, steamId).execute(dispatcher) {
            returnCounter++

            it?.let {
                userAchievements = it
            }

            if (returnCounter >= maxCompletionTasks) {
                completion()
            }
        }
    }

    fun coverForAchievement(achievement: SteamAchievement, position: Int) : Bitmap? {
        val s = achievement.name.toString()
        // Earned achievements use the colour icon and others the grey one; a missing URL becomes
        // empty and makes this return null.
        val iconUrl = if (hasUserEarnedAchievement(achievement)) { achievement.iconUrl ?: "" } else { achievement.iconGrayUrl ?: "" }
        if (s.isNotEmpty() && iconUrl.isNotEmpty()) {
            // On a cache miss a fetch is started and null is returned for now; the position is
            // passed along with the request.
            val bitmap = gameImageOfType(ImageType.COVER, s)
            if (bitmap == null) {
                retrieveGameImage(ImageType.COVER, s, iconUrl, position, null) {
                    // does nothing
                }
            }

            return bitmap
        }

        return null
    }

    fun hasUserEarnedAchievement(achievement: SteamAchievement) : Boolean {
        // Matches the user record's apiName against the schema name; no matching record counts as
        // not earned.
        return userAchievements.find { it.apiName == achievement.name }?.isAchieved() ?: false
    }
}
