package com.fenlerel.news_domain.model

/**
 * The game or franchise a user news group is built around.
 */
data class UserNewsGroupLinkData(
    val id: String,
    val name: String
)
