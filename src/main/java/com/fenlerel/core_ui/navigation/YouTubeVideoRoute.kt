/*
 * Serializable navigation destination that carries the URL of the video to show.
 */
package com.fenlerel.core_ui.navigation

import kotlinx.serialization.Serializable

@Serializable
data class YouTubeVideoRoute(val videoUrl: String)
