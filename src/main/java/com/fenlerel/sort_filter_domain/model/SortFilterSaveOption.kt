/*
 * Save choices for sort/filter content; title maps each one to its string resource id.
 */
package com.fenlerel.sort_filter_domain.model

import com.fenlerel.sort_filter_domain.R

enum class SortFilterSaveOption {
    SAVE,
    SAVE_NEW_LIST;

    val title: Int
        get() = when (this) {
            SAVE -> R.string.save
            SAVE_NEW_LIST -> R.string.save_new_list
        }
}
