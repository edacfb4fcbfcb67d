/*
 * Groups the seven use cases used around a single review into one data class, so a consumer can
 * take them as one value; two come from other packages.
 */
package com.fenlerel.profile_domain.use_case.review

import com.fenlerel.profile_domain.use_case.custom_list.UserAvatarUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserUseCase

data class UserReviewUseCases(
    val review: ReviewUseCase,
    val observeReview: ObserveReviewUseCase,
    val deleteReview: DeleteReviewUseCase,
    val fetchUser: FetchUserUseCase,
    val fetchRatings: FetchGameRatingsUseCase,
    val userAvatar: UserAvatarUseCase,
    val trackReviewShared: TrackReviewSharedUseCase
)
