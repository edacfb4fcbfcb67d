/*
 * Shares a generated short link through the system share sheet, or shows a short toast with
 * errorMessage when link creation fails.
 */
package com.fenlerel.sharing_data

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkConfig
import com.fenlerel.sharing_data.dynamic_links.DynamicLinkCreator

fun Context.shareLink(
    config: DynamicLinkConfig,
    message: String,
    errorMessage: String
) {
    // The callback runs once the asynchronous link request completes, so sharing or the toast
    // happens after this function has returned.
    DynamicLinkCreator.create(config) {
        val error = it.exceptionOrNull()
        if(error == null){
            // getOrThrow cannot throw here because exceptionOrNull returned null; the shared text
            // is the message, one space, then the link.
            val link = it.getOrThrow()
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, "$message $link")
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Area X")
            this.startActivity(sendIntent)
        }
        else{
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
