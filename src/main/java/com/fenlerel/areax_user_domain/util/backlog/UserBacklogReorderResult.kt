/*
 * Pairs the reordered entries with each entry's id and new position.
 */
package com.fenlerel.areax_user_domain.util.backlog

import com.fenlerel.areax_user_domain.model.backlog.BacklogGame

data class UserBacklogReorderResult(
    val backlog: List<BacklogGame>,
    val order: List<Pair<String, Int>>
)
