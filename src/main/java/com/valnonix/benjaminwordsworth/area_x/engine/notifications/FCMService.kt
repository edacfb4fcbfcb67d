/*
 * Handles Firebase Cloud Messaging callbacks: incoming messages get only the base handling, and
 * each new token is passed to LoggedInUser.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.notifications

import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMService: FirebaseMessagingService() {

    override fun onMessageReceived(notification: RemoteMessage) {
        super.onMessageReceived(notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LoggedInUser.updatePushToken(token)
    }
}
