/*
 * Defines the events a game screen can raise. Some are selections carrying the chosen service,
 * video, list, review or user id. Others are a page switch carrying a GamePageType, load-more
 * requests for four community feeds, and acknowledgements for an alert or the image editor.
 * Because the class is sealed, a `when` over GameEvent can be exhaustive without an else branch.
 */
package com.fenlerel.games_presentation.game

import com.fenlerel.areax_user_domain.model.list.CommunityList
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.games_domain.model.community.CommunityRatingItem

sealed class GameEvent {
    data class OnConnectionSelected(val service: GameService): GameEvent()
    data class OnVideoSelected(val video: GameVideo): GameEvent()
    data class OnCustomListSelected(val item: CommunityList): GameEvent()
    data class OnRatingSelected(val userId: String): GameEvent()
    data class OnReviewSelected(val item: CommunityRatingItem): GameEvent()
    data class OnPageSelected(val pageType: GamePageType): GameEvent()
    data class OnGotySelected(val userId: String): GameEvent()
    /**
     * Payload-free events are data objects, so each is a single instance with a readable toString.
     */
    data object OnLoadMoreCommunityRatings: GameEvent()
    data object OnLoadMoreCommunityGotys: GameEvent()
    data object OnLoadMoreCommunityLists: GameEvent()
    data object OnLoadMoreCommunityReviews: GameEvent()

    data object OnDismissAlert: GameEvent()
    data object OnEditImagesShown: GameEvent()
}
