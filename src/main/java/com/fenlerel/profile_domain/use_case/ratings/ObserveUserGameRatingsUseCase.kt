package com.fenlerel.profile_domain.use_case.ratings

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository

/**
 * Observe the live data version of the user game ratings.
 *
 * @property repository Game rating repository instance.
 */
class ObserveUserGameRatingsUseCase(
    private val repository: UserGameRatingRepository
) {

    /**
     * Observe the user game ratings.
     *
     * @param userId User id to observe the ratings of.
     * @return Live data of the user game ratings.
     */
    operator fun invoke(userId: String): LiveData<List<UserGameRatingItem>?>{

        // The repository's LiveData is returned as is, with no mapping or filtering of the items
        // here.
        return repository.ratingsLive(userId)
    }
}
