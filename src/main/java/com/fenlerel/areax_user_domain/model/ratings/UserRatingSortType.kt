/*
 * Lists the orders a user's ratings can be sorted in, each carrying a stored Int code, a string
 * resource for its title and a drawable for its icon. The companion's type() turns a stored code
 * back into an entry, falling back to DESC when nothing matches.
 */
package com.fenlerel.areax_user_domain.model.ratings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlerel.areax_user_domain.R

/**
 * value is the code type() matches on; the codes run 0 to 5 with no repeats, so each maps back to
 * exactly one entry.
 */
enum class UserRatingSortType(val value: Int) {
    DESC(0),
    ASC(1),
    RECENT_RATED(2),
    OLDEST_RATED(3),
    RECENT_RELEASE(4),
    OLDEST_RELEASE(5);

    @StringRes
    fun getTitle(): Int {
        return when (this) {
            DESC -> R.string.game_rating_sort_desc
            ASC -> R.string.game_rating_sort_asc
            RECENT_RATED -> R.string.game_rating_sort_rating_recent
            OLDEST_RATED -> R.string.game_rating_sort_rating_oldest
            RECENT_RELEASE -> R.string.game_rating_sort_release_recent
            OLDEST_RELEASE -> R.string.game_rating_sort_release_oldest
        }
    }

    @DrawableRes
    fun getIcon(): Int {
        return when (this) {
            DESC -> com.fenlerel.core_ui.R.drawable.ic_rating_desc
            ASC -> com.fenlerel.core_ui.R.drawable.ic_rating_asc
            // Both rated-date orders share one icon, as do both release orders, so only the title
            // tells their direction apart.
            RECENT_RATED -> com.fenlerel.core_ui.R.drawable.ic_rating_date
            OLDEST_RATED -> com.fenlerel.core_ui.R.drawable.ic_rating_date
            RECENT_RELEASE -> com.fenlerel.core_ui.R.drawable.ic_rating_release_date
            OLDEST_RELEASE -> com.fenlerel.core_ui.R.drawable.ic_rating_release_date
        }
    }

    companion object {
        fun type(value: Int?) : UserRatingSortType {
            // Null or unknown codes give DESC. For example, type(4) gives RECENT_RELEASE and
            // type(9) gives DESC.
            return entries.firstOrNull { it.value == value } ?: DESC
        }
    }
}
