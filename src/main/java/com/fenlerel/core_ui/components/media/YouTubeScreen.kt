/*
 * Shows a YouTube player that fills its parent and plays one video once the player is ready. The
 * AndroidView factory builds the player view and attaches a listener that loads the video.
 * onRelease frees the view when it leaves composition.
 */
package com.fenlerel.core_ui.components.media

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun YouTubeScreen(videoId: String) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The factory runs only when the view is first created, so a later change to videoId does
        // not load a new video.
        AndroidView(factory = {
            val view = YouTubePlayerView(it)
            view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    // Starts the video at 0 seconds.
                    youTubePlayer.loadVideo(videoId, 0f)
                }
            })
            view
        }, onRelease = { it.release() })
    }
}
