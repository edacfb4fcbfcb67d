/*
 * One-off results the view model sends to the screen; the only one is a successful save.
 */
package com.fenlerel.games_presentation.edit_image

sealed class EditGameImagesUiEvent {
    data object OnSuccess : EditGameImagesUiEvent()
}
