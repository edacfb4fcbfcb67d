/*
 * Exercises four profile use cases against repositories faked by handlers that receive each called
 * member's name and arguments and return its reply. The handlers answer only the members a case
 * needs and return null for the rest. They log calls into a shared list, so a test can assert
 * which repository calls happened and in what order. The cases cover reordering a list per list
 * type, fetching a user with its settings, fetching and caching a wishlist, and picking out an
 * external user's review of one game.
 */
package com.fenlerel.profile_domain

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.BacklogRepository
import com.fenlerel.areax_user_domain.repository.CustomListRepository
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.areax_user_domain.repository.FavouritesRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.WantedGameRepository
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.fake
import com.fenlerel.profile_domain.use_case.reorder.ReorderListUseCase
import com.fenlerel.profile_domain.use_case.review.ReviewUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserUseCase
import com.fenlerel.profile_domain.use_case.wishlist.FetchWishlistUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileUseCasesTest {

    /**
     * Log of recorded repository calls; JUnit builds a new test instance for each test method, so
     * it starts empty in each test.
     */
    private val calls = mutableListOf<String>()

    private fun reorder(): ReorderListUseCase {
        // One handler shared by all five fakes: reorderGames calls are logged by the name before
        // any '-' together with their arguments minus the last one, and userId answers "me" while
        // every other member answers null.
        val record: (String, Array<Any?>) -> Any? = { name, args ->
            if (name.startsWith("reorderGames")) calls += "${name.substringBefore('-')} ${args.dropLast(1)}"
            if (name == "userId") "me" else null
        }
        return ReorderListUseCase(
            loggedInUserRepository = fake<LoggedInUserRepository>(record),
            customListRepository = fake<CustomListRepository>(record),
            wantedGameRepository = fake<WantedGameRepository>(record),
            backlogRepository = fake<BacklogRepository>(record),
            favouritesRepository = fake<FavouritesRepository>(record)
        )
    }

    @Test
    fun reorderSavesEachListTypeForTheLoggedInUser() = runBlocking {
        val useCase = reorder()
        useCase("", UserListType.WISHLIST, listOf("a", "b"), Platform.ALL)
        useCase("", UserListType.FAVOURITES, listOf("b", "a"), Platform.PS5)
        // The wishlist call carries the ids and user only, while the favourites call also carries
        // its platform, PS5.
        assertEquals(listOf("reorderGames [[a, b], me]", "reorderGames [[b, a], me, PS5]"), calls)
        // No logged-in user: an unknown custom list fails and nothing is sent.
        assertTrue(useCase("l1", UserListType.CUSTOM, listOf("a"), Platform.ALL).isFailure)
        assertEquals(2, calls.size)
    }

    @Test
    fun fetchUserFallsBackToDefaultSettingsButFailsWithoutTheUser() = runBlocking {
        val user = AreaXUser("u1", "sam", "", "", "", "", null, PremiumTier.BASIC, AreaXUserTotals())
        var userResult: Result<AreaXUser> = Result.success(user)
        // The user fetch answers whatever userResult holds at call time, so the second call below
        // can switch it to a failure; the settings fetch always fails.
        val useCase = FetchUserUseCase(
            userRepository = fake<AreaXUserRepository> { name, _ -> if (name.startsWith("fetch")) userResult else null },
            settingsRepository = fake<SettingsRepository> { name, _ ->
                if (name.startsWith("fetch")) Result.failure<Any>(Exception("offline")) else null
            }
        )
        val (fetched, settings) = useCase("u1").getOrThrow()
        assertEquals(user, fetched)
        // The failed settings fetch is replaced by default settings made for the requested user id
        // rather than failing the whole call.
        assertEquals("u1", settings.displaySettings.userId)

        userResult = Result.failure(Exception("gone"))
        // A user failure is passed through with its own exception.
        assertEquals("gone", useCase("u1").exceptionOrNull()?.message)
    }

    @Test
    fun wishlistIsFetchedForTheUserAndCachedOnlyOnSuccess() = runBlocking {
        // Reply of the wishlist fetch, switched to a failure before the second call.
        var result: Result<List<Any>> = Result.success(emptyList())
        // The external user answers userId "u2" and logs each cacheWishlist call with the list it
        // was given.
        val external = fake<ExternalUserRepository> { name, args ->
            if (name == "cacheWishlist") calls += "cache ${args[0]}"
            if (name == "userId") "u2" else null
        }
        val useCase = FetchWishlistUseCase(fake<WantedGameRepository> { name, args ->
            if (name.startsWith("fetchWishlist")) { calls += "fetch ${args[0]}"; result } else null
        })
        assertTrue(useCase(external).isSuccess)
        result = Result.failure(Exception("down"))
        assertTrue(useCase(external).isFailure)
        // The empty list from the successful fetch is cached; the failed fetch is followed by no
        // cache call.
        assertEquals(listOf("fetch u2", "cache []", "fetch u2"), calls)
    }

    @Test
    fun externalUsersReviewIsTheirReviewedMainRating() = runBlocking {
        // Builds a rating of 8 for one game, whose id joins the game id and rating type, with the
        // given review body and summary.
        fun item(gameId: String, type: GameRatingType, body: String?, summary: String?) =
            UserGameRatingItem("$gameId-$type", "u2", Game(gameId, "Game"), type, 8, null, null, null, body, summary, 0)
        val external = fake<ExternalUserRepository> { name, _ ->
            when (name) {
                "userId" -> "u2"
                "ratingGameItems" -> listOf(
                    item("g1", GameRatingType.STORY, null, null),
                    item("g1", GameRatingType.MAIN, "Long read", "Great"),
                    item("g2", GameRatingType.MAIN, null, null),
                    item("g3", GameRatingType.MAIN, "Only a body", null)
                )
                else -> null
            }
        }
        // The repository passed in is a fake with no handler; the ratings come from the external
        // user instead.
        val useCase = ReviewUseCase(fake())
        // For g1 the main rating comes first even though the story rating precedes it in the
        // user's items.
        val review = useCase(external, "g1", false).getOrThrow()
        assertEquals(listOf(GameRatingType.MAIN, GameRatingType.STORY), review.map { it.ratingType })
        assertEquals("Long read", review.first().reviewBody)
        // A rating without any review text is no review; a body alone is one.
        assertTrue(useCase(external, "g2", false).isFailure)
        assertEquals("Only a body", useCase(external, "g3", false).getOrThrow().single().reviewBody)
    }
}
