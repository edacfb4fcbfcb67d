/*
 * Applies a user's edits to a custom game's cover and artwork. It first deletes images that were
 * flagged as deleted and not replaced, then uploads any new bitmaps, then records the outcome in
 * the custom game repository. Each stage is callback-driven and starts the next only on success,
 * and cover work always runs before artwork work. The repository update runs on the IO dispatcher
 * and then calls the handler on Main; a delete failure is passed to the handler directly from the
 * repository callback.
 */
package com.fenlerel.games_domain.use_case

import android.graphics.Bitmap
import com.fenlerel.analytics_domain.model.AnalyticEvent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.model.user.UserGameImageType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveCustomGameImagesUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository,
    private val customGameRepository: UserCustomGameRepository,
    private val eventTracker: EventTracker,
) {
    operator fun invoke(
        gameId: String,
        cover: Bitmap?,
        artwork: Bitmap?,
        deletedCover: Boolean,
        deletedArtwork: Boolean,
        handler: (Result<Any?>) -> Unit
    ) {
        // If nothing was added or removed, it reports success without touching any repository or
        // the tracker.
        if (cover == null && artwork == null && !deletedCover && !deletedArtwork) {
            handler(Result.success(""))
            return
        }

        deleteImages(
            gameId = gameId,
            cover = cover,
            artwork = artwork,
            deletedCover = deletedCover,
            deletedArtwork = deletedArtwork
        ) {
            // The handler returns a non-null Unit, so the elvis branch runs only when the delete
            // stage had no error. A delete failure therefore skips every upload and the record
            // update.
            it.exceptionOrNull()?.let { error ->
                handler(Result.failure(error))
            } ?: saveImages(
                gameId = gameId,
                cover = cover,
                artwork = artwork
            ) { saveResult ->
                GlobalScope.launch(Dispatchers.IO) {
                    // The cover and artwork flags are true only for images uploaded in this call.
                    if (saveResult.exceptionOrNull() == null) {
                        // The added flags are true only for bitmaps passed in this call. For
                        // example, if a cover is given and the artwork is null, the update gets
                        // cover=true and artwork=false.
                        customGameRepository.updateCustomGame(
                            gameId = gameId,
                            userId = loggedInUserRepository.userId(),
                            cover = cover != null,
                            deletedCover = deletedCover,
                            artwork = artwork != null,
                            deletedArtwork = deletedArtwork
                        )
                    } else {
                        // After a failed upload, only the deletion flags are recorded. Deletions
                        // that already succeeded are still persisted, while the handler receives
                        // the upload failure.
                        customGameRepository.updateCustomGame(
                            gameId = gameId,
                            userId = loggedInUserRepository.userId(),
                            deletedCover = deletedCover,
                            deletedArtwork = deletedArtwork
                        )
                    }
                    // The handler runs only after the record update has returned, and it runs on
                    // the Main dispatcher.
                    withContext(Dispatchers.Main) { handler(saveResult) }
                }
            }
        }
    }

    /**
     * An image is deleted only when it is flagged and no new bitmap replaces it. For example, with
     * cover=null, deletedCover=true, artwork=bitmap and deletedArtwork=true, only the cover is
     * deleted and the artwork goes on to the upload.
     */
    private fun deleteImages(
        gameId: String,
        cover: Bitmap?,
        artwork: Bitmap?,
        deletedCover: Boolean,
        deletedArtwork: Boolean,
        complete: (Result<Any?>) -> Unit
    ) {
        // Delete cover
        if (cover == null && deletedCover) {
            deleteCover(gameId) { deleteResult ->
                // Delete artwork
                if (deleteResult.isSuccess && artwork == null && deletedArtwork) {
                    deleteArtwork(gameId, complete)
                } else {
                    complete(deleteResult)
                }
            }
        } else {
            // Delete artwork
            if (artwork == null && deletedArtwork) {
                deleteArtwork(gameId, complete)
            } else {
                // Also reached when every flagged image has a replacement, so the upload stage
                // still runs.
                complete(Result.success(""))
            }
        }
    }

    private fun deleteCover(gameId: String, complete: (Result<Any?>) -> Unit) {
        userImageRepository.deleteImage(
            imageId = UserGameImageType.COVER.url(gameId),
            userId = loggedInUserRepository.userId()
        ) { deleteResult ->
            if (deleteResult.exceptionOrNull() == null) {
                complete(deleteResult)
            } else {
                // The repository's own exception is dropped and replaced by a fixed message.
                complete(Result.failure<Any?>(Exception("Failed to delete cover")))
            }
        }
    }

    private fun deleteArtwork(gameId: String, complete: (Result<Any?>) -> Unit) {
        userImageRepository.deleteImage(
            imageId = UserGameImageType.ARTWORK.url(gameId),
            userId = loggedInUserRepository.userId()
        ) { deleteResult ->
            if (deleteResult.exceptionOrNull() == null) {
                complete(deleteResult)
            } else {
                // As with the cover, only this fixed message reaches the caller.
                complete(Result.failure<Any?>(Exception("Failed to delete artwork")))
            }
        }
    }

    /**
     * Uploads run one after another, cover first. If both bitmaps are null, which happens for
     * deletion-only edits, it completes with success.
     */
    private fun saveImages(
        gameId: String,
        cover: Bitmap?,
        artwork: Bitmap?,
        complete: (Result<Any?>) -> Unit
    ) {
        // Cover
        if (cover != null) {
            saveCover(gameId, cover) { saveResult ->
                // Artwork
                artwork?.takeIf { saveResult.isSuccess }?.let {
                    saveArtwork(gameId, it, complete)
                } ?: complete(saveResult)
            }
        } else {
            // Artwork
            if (artwork != null) {
                saveArtwork(gameId, artwork, complete)
            } else {
                complete(Result.success(""))
            }
        }
    }

    private fun saveCover(
        gameId: String,
        cover: Bitmap,
        complete: (Result<Any?>) -> Unit
    ) {
        userImageRepository.saveImage(
            bitmap = cover,
            imageId = UserGameImageType.COVER.url(gameId),
            userId = loggedInUserRepository.userId()
        ) { saveResult ->
            if (saveResult.exceptionOrNull() == null) {
                // The analytics event is tracked only for a successful upload, and before
                // completion is signalled.
                eventTracker.track(AnalyticEvent.GAME_COVER_EDITED.key)
                complete(saveResult)
            } else {
                complete(Result.failure<Any?>(Exception("Failed to save cover")))
            }
        }
    }

    private fun saveArtwork(
        gameId: String,
        artwork: Bitmap,
        complete: (Result<Any?>) -> Unit
    ) {
        userImageRepository.saveImage(
            bitmap = artwork,
            imageId = UserGameImageType.ARTWORK.url(gameId),
            userId = loggedInUserRepository.userId()
        ) { saveResult ->
            if (saveResult.exceptionOrNull() == null) {
                // This mirrors the cover path: the event is tracked only on success, and errors
                // become a fixed failure message.
                eventTracker.track(AnalyticEvent.GAME_ARTWORK_EDITED.key)
                complete(saveResult)
            } else {
                complete(Result.failure<Any?>(Exception("Failed to save artwork")))
            }
        }
    }
}
