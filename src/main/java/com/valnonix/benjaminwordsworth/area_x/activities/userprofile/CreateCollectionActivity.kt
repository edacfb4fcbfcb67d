/*
 * Walks the user through building a starting collection: first a fragment for picking platforms,
 * then one collection fragment for each chosen platform, in order. After each platform's games are
 * confirmed, they are added to the logged-in user's collection and the next platform's fragment
 * slides in. When the last platform is done, the activity finishes. While the user works on one
 * platform, suggested top-rated games for the later platforms are fetched one at a time in the
 * background and stored in CachedValues.createCollectionSuggestions. Both the queue and that cache
 * are cleared when the flow finishes.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateCollectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateCollectionPlatformsFragment
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.TopRatedGamesTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo

class CreateCollectionActivity : AppCompatActivity(), CreateCollectionPlatformsFragment.CreateCollectionPlatformsFragmentListener, CreateCollectionFragment.CreateCollectionFragmentListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user's theme has to be applied before setContentView inflates the layout.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_create_collection)

        val platformsFragment = CreateCollectionPlatformsFragment.newInstance()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_layout, platformsFragment, PLATFORMS_TAG)
        fragmentTransaction.commit()
    }

    private val userCoordinator = LoggedInUserCoordinator()
    /**
     * The chosen platforms in order. collectionCreated uses this list to find which platform comes
     * next.
     */
    private var selectedPlatforms = emptyList<PlatformType>()

    override fun platformsSelected(platforms: List<PlatformType>) {
        // With no platform chosen, only an alert is shown and the flow stays on the platforms
        // fragment.
        if (platforms.isEmpty()) {
            val alertBuilder = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                    .setTitle(getString(R.string.choose_1_platform))
            alertBuilder.setPositiveButton(getString(R.string.alert_ok), null)
            alertBuilder.show()
        } else {
            selectedPlatforms = platforms
            // The first platform is removed from the prefetch queue because its fragment opens
            // immediately. Example: choosing [A, B, C] queues [B, C]. Prefetching then fetches B,
            // then C, while A is on screen.
            platformsToCache.clear()
            platformsToCache.addAll(platforms)
            platformsToCache.removeFirst()
            cacheNextPlatformsGames()
            createCollectionForPlatform(selectedPlatforms.first())
        }
    }

    override fun collectionCreated(platformType: PlatformType, games: List<Game>) {
        // An empty selection adds nothing, but the flow still moves on to the next platform.
        if (games.isNotEmpty()) {
            val platformGamesMap = mutableMapOf<PlatformType, List<String>>()
            platformGamesMap[platformType] = games.map { it.id }
            userCoordinator.addGameIdsToCollection(platformGamesMap, games)
        }
        // The next platform is the one after the finished platform in selectedPlatforms. Once the
        // last one is done, the prefetch queue and cached suggestions are cleared and the activity
        // closes.
        val index = selectedPlatforms.indexOf(platformType)
        if (selectedPlatforms.size > index + 1) {
            createCollectionForPlatform(selectedPlatforms[index + 1])
        } else {
            platformsToCache.clear()
            CachedValues.createCollectionSuggestions.clear()
            finish()
        }
    }

    private fun createCollectionForPlatform(platformType: PlatformType) {
        val collectionFragment = CreateCollectionFragment.newInstance(platformType)
        // Each platform step goes on the back stack under the platform's name, so pressing back
        // returns to the previous step with the reverse slide animations.
        val fragmentTransaction = supportFragmentManager.beginTransaction().addToBackStack(platformType.name)
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        fragmentTransaction.replace(R.id.fragment_layout, collectionFragment, PLATFORMS_TAG)
        fragmentTransaction.commit()
    }

    private val gameRepo = GameRepo()
    private val networkCoordinator = NetworkCoordinator()
    /**
     * Platforms whose suggestions have not been fetched yet. Each entry is removed just before its
     * request starts.
     */
    private val platformsToCache = mutableListOf<PlatformType>()

    /**
     * Only one request is in flight at a time. Each request's callback calls this method again, so
     * the queue drains in order until it is empty.
     */
    private fun cacheNextPlatformsGames() {
        if (platformsToCache.isEmpty()) return
        reloadSuggestedGames(platformsToCache.removeFirst())
    }

    private fun reloadSuggestedGames(platformType: PlatformType) {
        val userPlatforms = arrayListOf(platformType)
        val gamesTask = TopRatedGamesTask(userPlatforms)
        gamesTask.requestGames(networkCoordinator) {games ->
            if (isFinishing || isDestroyed) return@requestGames
            if (games != null) {
                // Only games that list this platform are kept. They are then sorted by their
                // rating on it, highest first.
                val filteredPlatformGames = games.filter{it.platforms.contains(platformType)}
                val sortedGames = filteredPlatformGames.sortedWith(ReloadSuggestedGamesComparator(platformType)).toMutableList()
                CachedValues.createCollectionSuggestions[platformType] = sortedGames
            }
            // The chain continues even when the request returns null. In that case the platform
            // simply gets no cached entry.
            cacheNextPlatformsGames()
        }
    }

    companion object {
        const val PLATFORMS_TAG = "platforms_create"
    }
}
