/*
 * User actions on the tag selection screen: dismiss the alert, toggle a tag by id, or save.
 */
package com.fenlerel.sort_filter_presentation.tags.tag

sealed class TagItemEvent {
    data object OnDismissAlert: TagItemEvent()
    data class OnTagSelected(val tagId: String, val isSelected: Boolean): TagItemEvent()
    data object OnSaveSelections: TagItemEvent()
}
