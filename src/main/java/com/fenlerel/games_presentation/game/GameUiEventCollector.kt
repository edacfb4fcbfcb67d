/*
 * Routes game-screen UI events from a flow to the callbacks passed in. Each callback receives the
 * fields of its event as arguments. Collecting a GameUiEvent flow with this class calls one
 * callback per handled event, in the order the events are emitted.
 */
package com.fenlerel.games_presentation.game

import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.ratings.UserGameRating
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.game_domain.model.game.Game
import kotlinx.coroutines.flow.FlowCollector

internal class GameUiEventCollector(
    private val onShowTrophies: (Game) -> Unit,
    private val onShowAchievements: (Game) -> Unit,
    private val onShowReview: (UserGameRating, Game, AreaXUser) -> Unit,
    private val onShowCustomList: (CustomList, AreaXUser) -> Unit,
    private val onShowUser: (AreaXUser, UserSettings) -> Unit,
) : FlowCollector<GameUiEvent> {
    /**
     * Callbacks run synchronously on the collecting coroutine, so a slow callback delays the next
     * event. Any event type not listed falls to the else branch and is dropped without effect.
     */
    override suspend fun emit(value: GameUiEvent) {
        when (value) {
            is GameUiEvent.OnShowAchievements -> onShowAchievements(value.game)
            is GameUiEvent.OnShowCustomList -> onShowCustomList(value.list, value.user)
            is GameUiEvent.OnShowReview -> onShowReview(value.rating, value.game, value.user)
            is GameUiEvent.OnShowTrophies -> onShowTrophies(value.game)
            is GameUiEvent.OnShowUser -> onShowUser(value.user, value.settings)
            else -> {}
        }
    }
}
