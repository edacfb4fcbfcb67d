/*
 * Enumerates the sections of list customisation and maps each to a string resource title through
 * an exhaustive when, so adding an entry requires a matching title branch.
 */
package com.fenlerel.profile_domain.model.customise

import androidx.annotation.StringRes
import com.fenlerel.profile_domain.R

enum class ListCustomisationSection {
    DETAILS,
    IMAGES,
    IMAGE_LAYOUT,
    TITLE_LAYOUT,
    LIST_LAYOUT;

    @get:StringRes
    val title: Int get() = when(this) {
        DETAILS -> R.string.details
        IMAGES -> R.string.images
        IMAGE_LAYOUT -> R.string.image_layout
        TITLE_LAYOUT -> R.string.title_layout
        LIST_LAYOUT -> R.string.list_layout
    }
}
