/*
 * Delegates an avatar download to ImageDownloader, which reports the Bitmap result through the
 * handler.
 */
package com.fenlerel.onboarding_domain.use_cases

import android.graphics.Bitmap

import com.fenlerel.core_networking.util.ImageDownloader

class DownloadAvatarUseCase {
    operator fun invoke(url: String, id: String, handler: (Result<Bitmap>) -> Unit) {
        // ImageDownloader takes the id before the url.
        ImageDownloader.downloadFile(id, url, handler)
    }
}
