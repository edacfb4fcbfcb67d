/*
 * Holds what the review screen draws for one user's review of a game, replaced whole through copy.
 * Strings start empty, the prompt and alert stay null until a dialog must show, and the first
 * entry of ratings supplies tagline and body.
 */
package com.fenlerel.profile_presentation.review.review

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_ui.model.ListActionType

data class UserReviewState(
    val isLoading: Boolean = false,
    val gameName: String = "",
    val tagline: String = "",
    val body: String = "",
    val rating: Int = 0,
    val ratings: List<UserGameRating> = emptyList(),
    val gameCoverUrl: String = "",
    val extraActions: List<ListActionType> = emptyList(),
    val deletePrompt: PromptData? = null,
    val errorAlert: UIAlert? = null,
    val username: String = "",
    val avatarId: Int? = null,
    val avatarUrl: String? = null
)
