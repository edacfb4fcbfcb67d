/*
 * Checks removal from five of the device user's game lists: wishlist, collection, completed games,
 * backlog and favourites. Each test puts two entries for u1 straight into the database, builds the
 * list's view model over a real repository and waits with idleUntil until both entries show. It
 * then removes one through the view model's event and waits until the view model state, and in
 * most tests the repository's stored list, hold only the other. The repositories share the test
 * support's database, server API and game repository, and the view models share one in-memory game
 * cache.
 */
package com.fenlerel.profile_presentation

import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_data.di.AreaXUserDataModule
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_domain.model.backlog.BacklogGame
import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.completed.CompletedGame
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGame
import com.fenlerel.areax_user_domain.model.wishlist.WantedGame
import com.fenlerel.game_data.di.GameDataModule
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.playstation_network_presentation.idleUntil
import com.fenlerel.profile_domain.di.ProfileDomainActivityModule
import com.fenlerel.profile_presentation.backlog.BacklogEvent
import com.fenlerel.profile_presentation.backlog.BacklogViewModel
import com.fenlerel.profile_presentation.collection.CollectionEvent
import com.fenlerel.profile_presentation.collection.CollectionViewModel
import com.fenlerel.profile_presentation.completed.CompletedGameEvent
import com.fenlerel.profile_presentation.completed.CompletedGamesViewModel
import com.fenlerel.profile_presentation.favourites.FavouritesEvent
import com.fenlerel.profile_presentation.favourites.FavouritesViewModel
import com.fenlerel.profile_presentation.wishlist.WishlistEvent
import com.fenlerel.profile_presentation.wishlist.WishlistViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The device user's game lists: each view model shows the stored list with the games the server
 * describes, and removing a game removes it on the server and then from the stored list.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileListsViewModelsTest : ProfileTestSupport() {
    /**
     * One in-memory game cache for every view model built in a test.
     */
    private val cache = GameDataModule.provideGameInMemoryCache()
    /**
     * Real repositories over the same database and server API, each resolving games through the
     * shared game repository.
     */
    private val wanted = AreaXUserDataModule.provideWantedGameRepository(db, api, games)
    private val collection = AreaXUserDataModule.provideCollectionRepository(db, api, games)
    private val completed = AreaXUserDataModule.provideCompletedGameRepository(db, api, games)
    private val backlog = AreaXUserDataModule.provideBacklogRepository(db, api, games)
    private val favourites = AreaXUserDataModule.provideFavouritesRepository(db, api, games)

    @Test
    fun wishlistGameIsRemoved() {
        runBlocking {
            // Entries go into the database directly, without the server.
            db.wantedGameDao.insert(WantedGame("w1", "g-1001", "u1", Platform.PS5, 0).toEntity())
            db.wantedGameDao.insert(WantedGame("w2", "g-1003", "u1", Platform.PS5, 1).toEntity())
        }
        val viewModel = WishlistViewModel(
            ProfileDomainActivityModule.provideWishlistUseCases(wanted, settingsRepository, collection, fake()),
            cache, imageApi, users, prefs, fake(), fake(), fake(), "u1"
        )
        // A wishlist item's game is null until it is resolved, so the wait counts only items with
        // a game.
        idleUntil { viewModel.state.items.count { it.game != null } == 2 }
        // Game names come from the server's description of g-1001 and g-1003; the set ignores
        // their order.
        assertEquals(setOf("Harbor Lights", "Iron Orchard"), viewModel.state.items.mapNotNull { it.game?.name }.toSet())

        viewModel.onEvent(WishlistEvent.OnRemoveGameSelected(viewModel.state.items.first { it.game?.id == "g-1001" }))
        // Waits on both the screen and the database, since the stored list and the state shrink
        // separately.
        idleUntil { viewModel.state.items.count { it.game != null } == 1 && runBlocking { wanted.cachedWantedGames("u1").size == 1 } }
        assertEquals(listOf("g-1003"), viewModel.state.items.mapNotNull { it.game?.id })
    }

    @Test
    fun collectedGameIsDeleted() {
        runBlocking {
            db.collectedGameDao.insert(CollectedGame("g-1001", "u1", Platform.PS5, "c1", Date()).toEntity())
            db.collectedGameDao.insert(CollectedGame("g-1003", "u1", Platform.PS4, "c2", Date()).toEntity())
        }
        val viewModel = CollectionViewModel(
            ProfileDomainActivityModule.provideCollectionUseCases(collection, fake(), settingsRepository),
            cache, imageApi, users, prefs, fake(), fake(), fake(), "u1", Platform.ALL
        )
        // Collects items for the life of the view model so the flow is active while the test reads
        // items.value.
        viewModel.viewModelScope.launch { viewModel.items.collect {} }
        idleUntil { viewModel.items.value.size == 2 }

        viewModel.onEvent(CollectionEvent.OnDeleteGameSelected(viewModel.items.value.first { it.game.id == "g-1001" }.game))
        // Loading must also be over before the database and count are checked.
        idleUntil { viewModel.items.value.size == 1 && !viewModel.state.isLoading }
        // The stored collection, read for all platforms, keeps only g-1003.
        assertEquals(listOf("g-1003"), runBlocking { collection.cachedCollection("u1", Platform.ALL, false) }.map { it.game.id })
        // The state's count follows the deletion down to one.
        assertEquals(1, viewModel.state.count)
    }

    @Test
    fun completedGameIsDeleted() {
        runBlocking {
            db.completedGameDao.insert(CompletedGame("g-1001", "u1", Platform.PS5, "d1", Date(), 0).toEntity())
            db.completedGameDao.insert(CompletedGame("g-1003", "u1", Platform.PS5, "d2", Date(), 0).toEntity())
        }
        val viewModel = CompletedGamesViewModel(
            ProfileDomainActivityModule.provideCompletedGameUseCases(completed, fake(), settingsRepository),
            cache, imageApi, users, prefs, fake(), fake(), fake(), "u1", Platform.ALL
        )
        // As for the collection, items is collected so its value can be polled.
        viewModel.viewModelScope.launch { viewModel.items.collect {} }
        idleUntil { viewModel.items.value.size == 2 }

        // This test deletes the second entry, g-1003, leaving g-1001.
        viewModel.onEvent(CompletedGameEvent.OnDeleteGameSelected(viewModel.items.value.first { it.game.id == "g-1003" }.game))
        idleUntil { viewModel.items.value.size == 1 && !viewModel.state.isLoading }
        // The stored completed games, read for all platforms, keep only g-1001.
        assertEquals(listOf("g-1001"), runBlocking { completed.cachedCompletedGames("u1", Platform.ALL, false) }.map { it.game.id })
    }

    @Test
    fun backlogGameIsRemoved() {
        runBlocking {
            // Backlog entries carry a list of platforms rather than a single one.
            db.backlogGameDao.insert(BacklogGame("g-1001", "b1", listOf(Platform.PS5), 0, "u1").toEntity())
            db.backlogGameDao.insert(BacklogGame("g-1003", "b2", listOf(Platform.PS4), 1, "u1").toEntity())
        }
        val viewModel = BacklogViewModel(
            ProfileDomainActivityModule.provideBacklogUseCases(backlog, settingsRepository, fake()),
            cache, imageApi, users, prefs, fake(), fake(), fake(), "u1"
        )
        idleUntil { viewModel.state.games.size == 2 }

        viewModel.onEvent(BacklogEvent.OnRemoveGame(viewModel.state.games.first { it.game.id == "g-1001" }))
        // The cached backlog is read back on every poll, so the wait ends only once the database
        // also holds one entry.
        idleUntil { viewModel.state.games.size == 1 && runBlocking { backlog.cachedBacklog("u1", false).size == 1 } }
        assertEquals(listOf("g-1003"), viewModel.state.games.map { it.game.id })
    }

    @Test
    fun favouriteGameIsRemoved() {
        runBlocking {
            db.favouriteGameDao.insert(FavouriteGame("f1", "g-1001", "u1", Platform.ALL, 0).toEntity())
            db.favouriteGameDao.insert(FavouriteGame("f2", "g-1003", "u1", Platform.ALL, 1).toEntity())
        }
        val viewModel = FavouritesViewModel(
            ProfileDomainActivityModule.provideFavouritesUseCases(favourites, settingsRepository, fake()),
            cache, imageApi, users, prefs, fake(), fake(), fake(), "u1"
        )
        idleUntil { viewModel.state.games.size == 2 }

        // Removes g-1003, the second of the two favourites.
        viewModel.onEvent(FavouritesEvent.OnRemoveGameSelected(viewModel.state.games.first { it.game.id == "g-1003" }))
        // The wait covers both the screen and the stored favourites.
        idleUntil { viewModel.state.games.size == 1 && runBlocking { favourites.cachedFavourites("u1", false).size == 1 } }
        assertEquals(listOf("g-1001"), viewModel.state.games.map { it.game.id })
    }
}
