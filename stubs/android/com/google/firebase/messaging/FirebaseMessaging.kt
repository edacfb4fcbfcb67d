// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): push is not rebuilt
// here. There is no push service on this machine, so no token is ever issued and no message arrives.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forException(IOException("No push service on this device"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

open class FirebaseMessagingService : Service() {
    open fun onMessageReceived(notification: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(val data: Map<String, String>)
