/*
 * Context helpers for finding the hosting Activity and opening web content outside the app. The
 * three openers each build a VIEW intent and guard against a missing handler in different ways:
 * safeOpenUrl resolves the intent before starting it, safeOpenYouTube catches a missing YouTube
 * app and retries without a package, and openCustomTab falls back to a plain intent and swallows
 * any exception.
 */
package com.fenlerel.core_domain.domain.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri

/**
 * Unwraps ContextWrapper layers recursively until an Activity appears; a chain that ends in any
 * other Context, such as the application context, returns null.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

val Context.activity: Activity?
    @JvmName("activity") get() = getActivity()

fun Context.safeOpenUrl(url: String?) {
    if (url.isNullOrBlank()) return
    // A URL that fails to parse returns silently, just like null or blank input.
    val uri = runCatching { url.toUri() }.getOrNull() ?: return
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
    }
    // Resolve before starting to avoid crashes when no handler exists
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Context.safeOpenYouTube(query: String?) {
    val encoded = Uri.encode(query)
    val searchUrl = "https://www.youtube.com/results?search_query=$encoded"

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl)).apply {
        // Pinning the package sends the search to the YouTube app rather than to a browser.
        setPackage("com.google.android.youtube")
    }

    // If the YouTube app is absent, the catch starts the same URL with no package, so any browser
    // can handle it.
    try {
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // Fallback: open in any browser
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(searchUrl)))
    }
}

fun Context.openCustomTab(url: String) {
    try {
        // A null package list lets the library pick any browser that supports Custom Tabs.
        val pkg: String? = CustomTabsClient.getPackageName(this, null)
        if (pkg == null) {
            // No browser supports CCT -> just use a normal VIEW intent (safe fallback)
            val fallback = Intent(Intent.ACTION_VIEW, url.toUri())
            if (fallback.resolveActivity(packageManager) != null) startActivity(fallback)
            return
        }

        val builder = CustomTabsIntent.Builder()
            .setShowTitle(true)

        val intent = builder.build().apply {
            // Setting the package keeps launchUrl on the browser that getPackageName returned.
            intent.setPackage(pkg)
        }

        intent.launchUrl(this, url.toUri())
    } catch (_: Exception) {
        // ignore
    }
}
