package com.fenlerel.connections_presentation.connections

/** No-op callback for the empty state. */
internal val NoOpClick: () -> Unit = {}
