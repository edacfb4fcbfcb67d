/*
 * Sorts reviews by handing them to RatingsSorter, together with the sort-filter data, the
 * collected games and the user list tags.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.areax_user_domain.model.ratings.UserGameReview
import com.fenlerel.areax_user_domain.model.ratings.UserRatingsSortFilterData
import com.fenlerel.profile_domain.util.ratings.RatingsSorter
import com.fenlerel.tags_domain.model.UserListTag

class SortReviewsUseCase {
    suspend operator fun invoke(
        reviews: List<UserGameReview>,
        sortFilter: UserRatingsSortFilterData,
        collection: List<CollectedGame>,
        tags: List<UserListTag>
    ): List<UserGameReview> {
        // This class keeps no state of its own, so one instance can be reused for every call.
        return RatingsSorter.sortReviews(reviews, sortFilter, collection, tags)
    }
}
