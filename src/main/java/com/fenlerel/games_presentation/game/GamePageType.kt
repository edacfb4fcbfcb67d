/*
 * Lists the three pages of a game screen and resolves each one to its string resource title
 * through an exhaustive when.
 */
package com.fenlerel.games_presentation.game

import androidx.annotation.StringRes
import com.fenlerel.games_presentation.R

enum class GamePageType {
    DETAILS,
    PROFILE,
    COMMUNITY;

    @get:StringRes val title: Int
        get() {
            return when (this) {
                DETAILS -> R.string.details
                PROFILE -> R.string.profile
                COMMUNITY -> R.string.community
            }
        }
}
