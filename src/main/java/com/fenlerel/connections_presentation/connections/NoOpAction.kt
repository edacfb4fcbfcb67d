/*
 * Declares a shared callback that takes no arguments and does nothing.
 */
package com.fenlerel.connections_presentation.connections

internal val NoOpAction: () -> Unit = {}
