/*
 * Manages user avatar images for each game service, reporting results through callbacks rather
 * than return values. The Area X avatar is fetched by first obtaining a shared access signature
 * from SASTokenCoordinator, then running UserAvatarTask through the shared NetworkCoordinator; the
 * resulting bitmap is persisted and broadcast locally. Uploads take the same token step before
 * UploadUserAvatarTask. Avatars for the other services are downloaded with Fuel into the app's
 * files directory under avatarFilename() and decoded from there on request.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.images

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valnonix.benjaminwordsworth.area_x.engine.SASTokenCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.ProfileAvatar
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.images.user.UploadUserAvatarTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.images.user.UserAvatarTask
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.github.kittinunf.fuel.Fuel
import java.io.File

class UserImageCoordinator(val userPersistenceCoordinator: UserPersistenceCoordinator) {
    val tokenCoordinator: SASTokenCoordinator = SASTokenCoordinator()
    val config = NetworkConfiguration()
    val networkCoordinator: NetworkCoordinator = NetworkCoordinator()

    /**
     * Receivers of the local "areax_avatar" broadcast get the image as bytes under the "image"
     * extra; when no bitmap arrives, nothing is saved or sent.
     */
    fun updateAvatar(user: User){
        downloadAvatar(user){
            if (it != null) {
                userPersistenceCoordinator.saveAvatar(it, GameServiceType.AREAX)
                val intent = Intent("areax_avatar")
                intent.putExtra("image", BitmapUtility.getBytes(it))
                LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(intent)
            }
        }
    }


    fun saveAvatar(file: File, user: User, completion: (Boolean) -> Unit)
    {
        // An empty user id fails straight away without requesting a token.
        if (user.id.isEmpty()) return completion(false)
        // The upload asks for the signature with true, while downloadAvatar asks with false.
        tokenCoordinator.sharedAccessSignatureForUser(user.id, true){
            if (it != null) {
                // If imageId() yields null, an empty image name is sent.
                val request = UploadUserAvatarTask(user.id, token = it, imageName = UserImageType.AVATAR.imageId() ?: "", file = file)
                request.imageUploadExecute(networkCoordinator, completion)
            }
            else {completion(false)}

        }
    }


    /**
     * Area X avatars come from persistence; any other service's avatar is read from the file that
     * updateAvatar(gameService, ...) writes.
     */
    fun avatarForGameService(type: GameServiceType): Bitmap?{
        if (type == GameServiceType.AREAX) return userPersistenceCoordinator.getAvatar(GameServiceType.AREAX)
        val imageFile = File(AppContext.getInstance().filesDir, type.avatarFilename())
        // decodeFile returns null for a missing or undecodable file, so callers must handle null
        // either way.
        return try { BitmapFactory.decodeFile(imageFile.path)
        }
        catch (e: Exception) {null}

    }

    fun updateAvatar(gameService: GameServiceType, profileAvatar: ProfileAvatar, completion: (Boolean) -> Unit)
    {
        // A null or empty URL reports false without touching the network.
        val photoUrl = profileAvatar.mainProfileAvatarUrl ?: return completion(false)
        if (photoUrl.isEmpty()) return completion(false)

        val filename = gameService.avatarFilename()
        try {
            // The destination filename matches the one avatarForGameService reads, so a later call
            // there picks up this download.
            Fuel.download(photoUrl).fileDestination{ _, _ ->
                File(AppContext.getInstance().filesDir, filename)
            }.response { _, _, result ->
                // Success when the result carries no error
                completion(result.component2() == null)
            }
        } catch (e: Exception) { completion(false) }
    }

    fun deleteAvatar(gameService: GameServiceType)
    {
        // Both the persisted copy and the downloaded file are removed; a failed file delete is
        // only logged.
        userPersistenceCoordinator.deleteAvatar(gameService)
        val imageFile = File(AppContext.getInstance().filesDir, gameService.avatarFilename())
        if (imageFile.exists()){
            if (imageFile.delete()) println("file Deleted :" + imageFile.path)
            else println("file not Deleted :" + imageFile.path)
        }
    }

    private fun downloadAvatar(user: User, completion: (Bitmap?) -> Unit)
    {
        if (user.id.isEmpty())
        {
            completion(null)
            return
        }

        // Both an empty id and a missing token end with completion(null).
        tokenCoordinator.sharedAccessSignatureForUser(user.id, false){
            if(it != null){
                val request = UserAvatarTask(user.id, token = it, imageName = UserImageType.AVATAR.imageId() ?: "")
                request.imageExecute(networkCoordinator, completion) }
                else {completion(null)}
        }
    }
}
