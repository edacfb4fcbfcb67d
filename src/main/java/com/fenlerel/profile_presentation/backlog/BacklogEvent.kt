/*
 * Closed set of backlog events; the selection and removal events each carry the affected
 * BacklogGameItem.
 */
package com.fenlerel.profile_presentation.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem

sealed class BacklogEvent {
    data class OnGameSelected(val game: BacklogGameItem) : BacklogEvent()

    data class OnRemoveGame(val game: BacklogGameItem) : BacklogEvent()

    /**
     * A data object has one shared instance, with a readable toString and no payload.
     */
    data object OnDismissAlert : BacklogEvent()
}
