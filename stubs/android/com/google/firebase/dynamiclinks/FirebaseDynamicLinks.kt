// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): the service is shut down and
// cannot be reached here. A link is built as the long Dynamic Link from its parameters (domain prefix, deep link,
// Android and iOS parameters) and handed back as the short link; an opened link gives back its deep link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {
    fun createDynamicLink(): DynamicLink.Builder = DynamicLink.Builder()

    /** The deep link ("link" parameter) of the long link that opened the app, or null when none did. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> =
        Tasks.forResult(intent?.data?.getQueryParameter("link")?.let { PendingDynamicLinkData(Uri.parse(it)) })

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

class DynamicLink private constructor() {
    class Builder internal constructor() {
        private var link: Uri? = null
        private var domainUriPrefix = ""
        private var android: AndroidParameters? = null
        private var ios: IosParameters? = null

        fun setLink(link: Uri) = apply { this.link = link }
        fun setDomainUriPrefix(prefix: String) = apply { domainUriPrefix = prefix }
        fun setAndroidParameters(parameters: AndroidParameters) = apply { android = parameters }
        fun setIosParameters(parameters: IosParameters) = apply { ios = parameters }

        /** The long link: https://DOMAIN/?link=DEEP_LINK&apn=..&amv=..&ibi=..&isi=..&imv=.. */
        private fun longLink(): Uri {
            val builder = Uri.parse(domainUriPrefix.trimEnd('/') + "/").buildUpon()
                .appendQueryParameter("link", requireNotNull(link) { "No link" }.toString())
            android?.let { builder.appendQueryParameter("apn", it.packageName).appendQueryParameter("amv", it.minimumVersion.toString()) }
            ios?.let {
                builder.appendQueryParameter("ibi", it.bundleId).appendQueryParameter("isi", it.appStoreId)
                    .appendQueryParameter("imv", it.minimumVersion)
            }
            return builder.build()
        }

        /** No link service: the long link stands as the short one. */
        fun buildShortDynamicLink(suffix: Int): Task<ShortDynamicLink> = try {
            val uri = longLink()
            Tasks.forResult(object : ShortDynamicLink {
                override val shortLink: Uri = uri
            })
        } catch (e: IllegalArgumentException) {
            Tasks.forException(e)
        }
    }

    class AndroidParameters private constructor(val packageName: String, val minimumVersion: Int) {
        class Builder(private val packageName: String) {
            private var minimumVersion = 0
            fun setMinimumVersion(version: Int) = apply { minimumVersion = version }
            fun build() = AndroidParameters(packageName, minimumVersion)
        }
    }

    class IosParameters private constructor(val bundleId: String, val appStoreId: String, val minimumVersion: String) {
        class Builder(private val bundleId: String) {
            private var appStoreId = ""
            private var minimumVersion = ""
            fun setAppStoreId(id: String) = apply { appStoreId = id }
            fun setMinimumVersion(version: String) = apply { minimumVersion = version }
            fun build() = IosParameters(bundleId, appStoreId, minimumVersion)
        }
    }
}

interface ShortDynamicLink {
    val shortLink: Uri

    interface Suffix {
        companion object {
            const val SHORT = 2
        }
    }
}

class PendingDynamicLinkData(val link: Uri?)
