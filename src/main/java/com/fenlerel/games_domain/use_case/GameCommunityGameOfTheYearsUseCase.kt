/*
 * Loads one page of community game-of-the-year picks for a game and turns each pick into a display
 * item with avatar details and a winner flag. Repository errors pass through unchanged, and a
 * success with no list becomes an empty list.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.GameCommunityRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.games_domain.model.community.CommunityGotyItem

class GameCommunityGameOfTheYearsUseCase(
    private val repository: GameCommunityRepository,
    private val userImageRepository: UserImageRepository
) {
    suspend operator fun invoke(
        gameId: String,
        page: Int,
        pageSize: Int
    ): Result<List<CommunityGotyItem>> {
        // The early return inside getOrElse hands the repository's error straight back to the
        // caller.
        val result = repository.communityGameOfTheYears(gameId, page, pageSize).getOrElse { e ->
            return Result.failure(e)
        }

        // Each item's avatar URL comes from the user image repository, keyed by user id.
        // avatarIcon is the image of the first built-in avatar whose id matches, or null when none
        // does. winner is true only when the pick is not marked as a runner-up.
        return Result.success(
            result.orEmpty().map { goty ->
                CommunityGotyItem(
                    userId = goty.userId,
                    username = goty.username,
                    avatarUrl = userImageRepository.imageUrl(UserImageType.AVATAR, goty.userId),
                    avatarIcon = Avatars.avatars.find { avatar -> avatar.id == goty.avatarId }?.imageResource,
                    premiumTier = goty.premiumTier,
                    winner = !goty.goty.runnerUp
                )
            }
        )
    }
}
