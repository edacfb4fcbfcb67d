/*
 * Fetches game, franchise and screenshot bitmaps from blob storage. Every request first asks
 * tokenCoordinator for a shared access signature, then hands that token and an image id to a
 * GameImageTask, which runs against the shared networkCoordinator. Single-image requests pass the
 * bitmap straight to the caller. Screenshot requests fire eight tasks and call back once per
 * result.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.images

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.SASTokenCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.franchise.FranchiseImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkStorageConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.images.game.GameImageTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import com.microsoft.azure.storage.blob.CloudBlobContainer
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameImageCoordinator {
    val config = NetworkConfiguration()
    /**
     * Every request in this class waits on this coordinator's token callback before any task is
     * built.
     */
    val tokenCoordinator = SASTokenCoordinator()
    val networkCoordinator = NetworkCoordinator()
    
    fun retrieveGameImage(
        imageType: ImageType, 
        gameId: String, 
        completion: (Bitmap?) -> Unit
    ) {
        retrieveImage(imageType.key(), gameId, completion)
    }
    
    fun retrieveFranchiseImage(
        imageType: FranchiseImageType, 
        franchiseId: String, 
        completion: (Bitmap?) -> Unit
    ) {
        retrieveImage(imageType.key(), franchiseId, completion)
    }
    
    /**
     * The completion can run up to eight times, once per screenshot task, so callers must be ready
     * to receive several images.
     */
    fun retrieveScreenshots(
        game: Game, 
        completion: (Bitmap?, Boolean) -> Unit // image, true if no screenshots could be loaded
    ) {
        // Nothing is fetched until a token arrives. A null token ends the request at once.
        tokenCoordinator.sharedAccessSignatureForGames { token ->
            if (token != null) {
                // Building the storage objects and starting the tasks happens off the main thread.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val storageCredentials = StorageCredentialsSharedAccessSignature(token)
                        // The container address comes from the storage account name in the string
                        // resources, with the game id as the container.
                        val url = URI(
                            NetworkStorageConfiguration(
                                AppContext.instance.getString(R.string.game_blob_storage_account_name), 
                                game.id, 
                                ""
                            ).containerURI
                        )
                        val cloudBlobContainer = CloudBlobContainer(url, storageCredentials)
                        val imageIds = mutableListOf<String>()
                        // These are the fixed ids screenshot_0 to screenshot_7, whether or not
                        // each blob exists.
                        for (i in 0 until 8) {
                            imageIds.add("screenshot_$i")
                        }
                        
                        if (imageIds.size > 0) {
                            // This count is shared by all eight callbacks. It only changes inside
                            // Main-dispatched blocks, so the increments run on the main thread.
                            var totalNullImages = 0
                            for (imageId in imageIds) {
                                val gameImageTask = GameImageTask(
                                    game.id, 
                                    token,
                                    imageId
                                )
                                
                                gameImageTask.imageExecute(networkCoordinator) { bitmap ->
                                    GlobalScope.launch(Dispatchers.Main) {
                                        if (bitmap == null) {
                                            totalNullImages++
                                        }
                                        
                                        // If all eight tasks return null, the eighth reports
                                        // (null, true). Each earlier null reports (null, false).
                                        if (totalNullImages == imageIds.size) {
                                            completion(null, true)
                                        } else {
                                            completion(bitmap, false)
                                        }
                                    }
                                }
                            }
                        } else {
                            GlobalScope.launch(Dispatchers.Main) {
                                completion(null, true)
                            }
                        }
                    } catch (e: Exception) {
                        GlobalScope.launch(Dispatchers.Main) {
                            completion(null, true)
                        }
                    }
                }
            } else {
                // This call runs in the token callback itself, with no switch to the main thread.
                completion(null, true)
            }
        }
    }
    
    /**
     * No thread switch happens here, so completion runs wherever the token or task callback
     * delivers it.
     */
    fun retrieveImage(imageId: String, itemId: String, completion: (Bitmap?) -> Unit) {
        tokenCoordinator.sharedAccessSignatureForGames { token ->
            if (token != null) {
                val gameImageTask = GameImageTask(
                    itemId, 
                    token,
                    imageId
                )
                
                gameImageTask.imageExecute(networkCoordinator) { bitmap ->
                    completion(bitmap)
                }
            } else {
                completion(null)
            }
        }
    }
}
