package com.fenlerel.connections_presentation.connections

/** No-op callback for Steam friend rows. */
internal val NoOpSteamClick: () -> Unit = {}
