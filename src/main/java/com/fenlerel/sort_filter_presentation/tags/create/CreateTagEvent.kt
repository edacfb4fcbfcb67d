/*
 * Lists the user actions the create-tag screen sends to CreateTagViewModel.onEvent: typing a name,
 * picking a colour, saving, and dismissing an alert.
 */
package com.fenlerel.sort_filter_presentation.tags.create

sealed class CreateTagEvent {
    data class OnNameChanged(val name: String) : CreateTagEvent()
    data class OnColorSelected(val index: Int) : CreateTagEvent()
    data object OnSave : CreateTagEvent()
    data object OnDismissAlert : CreateTagEvent()
}
