/*
 * Opens an external email composer prefilled with one recipient and an optional subject and body;
 * a blank subject or message is left out of the intent.
 */
package com.fenlerel.core_domain.domain.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object ExternalEmailUtil {

    fun sendEmail(recipient: String, subject: String = "", message: String = "", context: Context) {
        try {

            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))

            if (subject.isNotBlank()) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }

            if (message.isNotBlank()) {
                emailIntent.putExtra(Intent.EXTRA_TEXT, message)
            }

            emailIntent.type = "text/html"

            // Any exception, for instance when no activity can handle the intent, is swallowed, so
            // the call fails silently.
            context.startActivity(emailIntent)
        } catch (e: Exception) {

        }
    }
}
