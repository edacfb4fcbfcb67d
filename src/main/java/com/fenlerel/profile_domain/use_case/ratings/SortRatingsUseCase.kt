package com.fenlerel.profile_domain.use_case.ratings

import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.model.user.UserGameImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_ui.model.TimelineSegment
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.profile_domain.model.rating.UserRatingItem
import com.fenlerel.profile_domain.util.ratings.RatingsSorter
import com.fenlerel.tags_domain.model.UserListTag

/**
 * Sort ratings use case. This use case will be used to sort the user ratings.
 */
class SortRatingsUseCase {

    /**
     * Sort the user ratings based on the user ratings sort and filter options.
     *
     * @param ratings User ratings to sort.
     * @param sortFilter User ratings sort and filter options.
     * @param collection User collection.
     * @param gameImageApi Game image api instance.
     * @param userImageRepository User image repository instance.
     * @param premiumTier Premium tier of the user.
     * @param user User the ratings belong to.
     * @param tags User list tags.
     * @return List of sorted and filtered user ratings.
     */
    suspend operator fun invoke(
        ratings: List<UserGameRatingItem>,
        sortFilter: UserRatingsSortFilterData,
        collection: List<CollectedGame>,
        gameImageApi: GameImageApi,
        userImageRepository: UserImageRepository,
        premiumTier: PremiumTier,
        user: User?,
        tags: List<UserListTag>
    ): List<UserRatingItem> {

        // Sort the ratings based on the user ratings sort and filter options.
        val sortedRatings = RatingsSorter.sortRatings(
            ratings = ratings,
            sortFilterData = sortFilter,
            tags = tags,
            collection = collection
        )

        // Return the list of UI friendly user ratings.
        val items = mutableListOf<UserRatingItem>()

        for ((index, rating) in sortedRatings.withIndex()){
            // Neighbours are compared in sorted order, so runs of equal adjacent ratings are drawn
            // as one joined timeline segment.
            val hasPreviousRating = index > 0 && sortedRatings[index - 1].rating == rating.rating
            val hasNextRating = index < sortedRatings.size - 1 && sortedRatings[index + 1].rating == rating.rating
            // The default cover comes from the game image API and is used unless the custom cover
            // below replaces it.
            var coverImageUrl = gameImageApi.url(
                gameId = rating.game.id,
                imageType = GameImageType.COVER.key
            )

            // A custom cover is used only for PRO users whose custom entry for this game has its
            // cover flag set.
            if (premiumTier == PremiumTier.PRO && user != null ){

                user.customGames?.firstOrNull { it.gameId == rating.game.id }?.takeIf { it.cover }?.let {
                    coverImageUrl = userImageRepository.imageUrl(
                        imageId = UserGameImageType.COVER.url(rating.game.id),
                        userId = user.id
                    )
                }
            }

            // Only the first item of a run of equal ratings gets a number, its 1-based position.
            // For example, ratings 9, 8, 8, 7 give the labels "1", "2", "", "4".
            val item = UserRatingItem(
                id = rating.game.id,
                rating = rating.rating,
                name = rating.game.name,
                imageUrl =  coverImageUrl,
                position = if (hasPreviousRating) "" else (index+1).toString(),
                positionResId = TimelineSegment.icon(hasPreviousRating, hasNextRating),
                game = rating.game
            )
            items.add(item)
        }

        return items
    }
}
