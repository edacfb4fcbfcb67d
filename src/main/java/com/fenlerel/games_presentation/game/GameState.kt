package com.fenlerel.games_presentation.game

import com.fenlerel.areax_user_domain.model.list.CommunityList
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.franchise.Franchise
import com.fenlerel.game_domain.model.game.GameRating
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_domain.model.community.CommunityGotyItem
import com.fenlerel.games_domain.model.community.CommunityRatingItem
import com.fenlerel.games_presentation.game.components.details.GameConnectionItem
import com.fenlerel.games_presentation.game.components.details.GameDetailsData

/**
 * State for the Game screen.
 */
data class GameState(
    val isLoadingGame: Boolean = false,
    val isLoading: Boolean = false,
    val pageTypes: List<GamePageType> = listOf(GamePageType.DETAILS, GamePageType.COMMUNITY),
    val selectedPage: GamePageType = GamePageType.DETAILS,
    val heroUrl: String = "",
    val name: String = "",
    val releaseDate: UIText? = null,
    val coverUrl: String = "",
    val actions: List<GameActionType> = emptyList(),
    val connections: List<GameConnectionItem> = emptyList(),
    val videos: List<GameVideo> = emptyList(),
    val ratings: List<GameRating> = emptyList(),
    val franchises: List<Franchise> = emptyList(),
    val releaseDates: List<Pair<Platform, String>> = emptyList(),
    val description: String = "",
    val details: GameDetailsData? = null,
    val userMainRating: Int = 0,
    val ratingValue: Int = 0,
    val communityLists: List<CommunityList> = emptyList(),
    val communityRatings: List<CommunityRatingItem> = emptyList(),
    val communityReviews: List<CommunityRatingItem> = emptyList(),
    val communityGotys: List<CommunityGotyItem> = emptyList(),
    val isLoadingCommunityLists: Boolean = true,
    val isLoadingCommunityRatings: Boolean = true,
    val isLoadingCommunityReviews: Boolean = true,
    val isLoadingCommunityGotys: Boolean = true,
    val alert: UIAlert? = null,
)
