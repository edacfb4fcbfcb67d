/*
 * Closed set of UI events for the game package, each subtype bundling the data needed to show one
 * thing: a game for trophies or achievements, a custom list with its user, a review with its user
 * and game, or a user with settings.
 */
package com.fenlerel.games_presentation.game

import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.game_domain.model.game.Game

sealed class GameUiEvent {
    data class OnShowTrophies(val game: Game) : GameUiEvent()
    data class OnShowAchievements(val game: Game) : GameUiEvent()
    data class OnShowCustomList(val list: CustomList, val user: AreaXUser) : GameUiEvent()
    data class OnShowReview(val rating: UserGameRating, val user: AreaXUser, val game: Game) : GameUiEvent()
    data class OnShowUser(val user: AreaXUser, val settings: UserSettings) : GameUiEvent()
}
