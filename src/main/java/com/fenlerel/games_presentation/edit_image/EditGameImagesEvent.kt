/*
 * Defines the inputs the image-editing screen sends to its view model: a picked cover or artwork
 * bitmap, a failed pick, deleting either image, dismissing alerts, and saving.
 */
package com.fenlerel.games_presentation.edit_image

import android.content.Context
import android.graphics.Bitmap

sealed class EditGameImagesEvent {
    data class OnCoverUploaded(val bitmap: Bitmap): EditGameImagesEvent()
    data class OnArtworkUploaded(val bitmap: Bitmap): EditGameImagesEvent()

    data class OnSaveImages(val context: Context): EditGameImagesEvent()

    data object OnCoverUploadFailed: EditGameImagesEvent()
    data object OnArtworkUploadFailed: EditGameImagesEvent()

    data object OnDismissAlert: EditGameImagesEvent()

    data object OnDeleteCover: EditGameImagesEvent()
    data object OnDeleteArtwork: EditGameImagesEvent()
}
