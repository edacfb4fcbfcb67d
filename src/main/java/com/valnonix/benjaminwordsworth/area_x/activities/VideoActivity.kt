/*
 * Plays one YouTube video in a full-window player, using the id from the VIDEO_CODE extra.
 * Playback is requested only once the player reports it is ready.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class VideoActivity : AppCompatActivity() {

    companion object {
        val VIDEO_CODE = "video_code"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so whatever it changes is in place before the activity's
        // own setup runs.
        ThemeHelper.applyUserSelectedTheme(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val videoId: String? = intent.getStringExtra(VIDEO_CODE)
        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        // Registering the view as a lifecycle observer lets it follow this activity's lifecycle.
        lifecycle.addObserver(youTubePlayerView)

        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                // Loads from 0 seconds. A missing extra becomes an empty id here.
                youTubePlayer.loadVideo(videoId ?: "", 0f)
            }
        })
    }
}
