package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Returns immediately; the handler is invoked later, exactly once, on the main thread.
 */
fun userAvatarImage(handler: (Pair<Bitmap?, UserAvatar?>) -> Unit) {
    // Look the avatar up off the caller's thread, then hand it over on the main thread
    GlobalScope.launch(Dispatchers.IO) {
        val bitmap = LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.AREAX)
        GlobalScope.launch(Dispatchers.Main) {
            // The UserAvatar half of the pair is always null here; only the bitmap is supplied.
            handler(Pair(bitmap, null))
        }
    }
}
