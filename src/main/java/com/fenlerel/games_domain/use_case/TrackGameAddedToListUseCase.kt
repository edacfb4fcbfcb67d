/*
 * Maps the user list a game was added to onto an analytics event, then sends that event through
 * the injected EventTracker with no parameters.
 */
package com.fenlerel.games_domain.use_case

import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.list.UserListType

class TrackGameAddedToListUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(listType: UserListType) {
        // Six list types each get their own event key, and CUSTOM uses the generic ADD_TO_LIST
        // event. Any other UserListType value reaches the else branch and sends nothing, so a new
        // list type goes untracked until it gets its own branch.
        when(listType) {
            UserListType.WISHLIST -> {
                eventTracker.track(AnalyticEvent.ADD_TO_WISHLIST.key)
            }
            UserListType.FAVOURITES -> {
                eventTracker.track(AnalyticEvent.ADD_TO_FAVOURITES.key)
            }
            UserListType.BACKLOG -> {
                eventTracker.track(AnalyticEvent.ADD_TO_BACKLOG.key)
            }
            UserListType.COLLECTION -> {
                eventTracker.track(AnalyticEvent.ADD_TO_COLLECTION.key)
            }
            UserListType.COMPLETED -> {
                eventTracker.track(AnalyticEvent.ADD_TO_COMPLETED_GAMES.key)
            }
            UserListType.GOTY -> {
                eventTracker.track(AnalyticEvent.ADD_TO_GOTY.key)
            }
            UserListType.CUSTOM -> {
                eventTracker.track(AnalyticEvent.ADD_TO_LIST.key)
            }
            else -> { /* Do Nothing */ }
        }
    }
}
