/*
 * Holds one compile-time constant, the Discord invite URL.
 */
package com.fenlerel.core_domain.domain.constants

object UrlConstants {
    const val DiscordInviteUrl = "https://discord.gg/EXAMPLE"
}
