/*
 * Maps each of four game actions to a drawable icon and a string title. Both getters use `when` as
 * a returned expression with no else branch, so a new constant will not compile until both
 * mappings cover it.
 */
package com.fenlerel.games_presentation.game

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlerel.core_ui.R

enum class GameActionType(val value: Int) {
    ADD(0),
    RATE(1),
    EDIT(2),
    TAG(3);

    val icon: Int
        @DrawableRes
        get() {
            return when (this) {
                ADD -> R.drawable.plus
                RATE -> R.drawable.ic_rating_star
                TAG -> R.drawable.ic_tag
                EDIT -> R.drawable.ic_upload_image
            }
        }

    val title: Int
        @StringRes
        get() {
            return when (this) {
                ADD -> R.string.add
                RATE -> R.string.rate
                TAG -> R.string.tag
                // EDIT takes the images string rather than an edit label, which matches its
                // upload-image icon.
                EDIT -> R.string.images
            }
        }
}
