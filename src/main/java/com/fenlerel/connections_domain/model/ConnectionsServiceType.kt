/*
 * The four connection services, each with a display title and a separate tracking key.
 */
package com.fenlerel.connections_domain.model

enum class ConnectionsServiceType {
    AREAX,
    PSN,
    XBN,
    STEAM;

    /**
     * Display text; it differs from trackKey only for AREAX, which has a space.
     */
    val title: String get() = when(this) {
        AREAX -> "Area X"
        PSN -> "PSN"
        XBN -> "XBN"
        STEAM -> "Steam"
    }

    val trackKey: String get() = when (this) {
        AREAX -> "AreaX"
        PSN -> "PSN"
        XBN -> "XBN"
        STEAM -> "Steam"
    }
}
