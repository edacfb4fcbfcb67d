package com.fenlerel.games_domain

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.game.UserCustomGame
import com.fenlerel.areax_user_domain.model.ratings.CommunityRating
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.GameRatingType
import com.fenlerel.games_domain.use_case.GameCommunityReviewsUseCase
import com.fenlerel.games_domain.use_case.GameImageUrlsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameCommunityUseCasesTest {

    private val images = fake<UserImageRepository> { name, args ->
        when {
            name == "imageUrl" && args[0] is UserImageType -> "avatar/${args[1]}"
            name == "imageUrl" -> "user/${args[0]}"
            else -> null
        }
    }

    @Test
    fun communityReviewsCarryTheReviewersAvatar() = runBlocking {
        var reply: Result<List<CommunityRating>?> = Result.success(null)
        val reviews = GameCommunityReviewsUseCase(
            fake<GameCommunityRepository> { name, _ -> if (name.startsWith("communityReviews")) reply else null },
            images
        )
        assertEquals(emptyList<Any>(), reviews("g1", 0, 10).getOrThrow())

        val rating = UserGameRating("r1", "u1", "g1", GameRatingType.MAIN, 90, null, null, "Great", "Body", null, 0)
        reply = Result.success(listOf(CommunityRating(rating, "u1", "ann", null, PremiumTier.PRO)))
        val item = reviews("g1", 0, 10).getOrThrow().single()
        assertEquals(listOf("ann", "avatar/u1", "\"Great\""), listOf(item.username, item.avatarUrl, item.rating.getQuotedTagline()))

        reply = Result.failure(IllegalStateException())
        assertEquals(true, reviews("g1", 0, 10).isFailure)
    }

    @Test
    fun customImagesReplaceOnlyTheImagesTheUserUploaded() {
        val urls = GameImageUrlsUseCase(fake(), images, fake<GameImageApi> { name, args -> if (name == "url") "game/${args[1]}" else null })
        val custom = UserCustomGame("u1", "g1", cover = true, artwork = false, landscapeArtwork = false, logo = false, reviewArtwork = false, name = "")
        val data = urls("g1", custom)
        assertEquals(true, data.coverUrl.startsWith("user/"))
        assertEquals("game/artwork_huge", data.artworkUrl)
        assertEquals("game/gameCover", urls("g1", null).coverUrl)
    }
}
