/*
 * A shared no-op click callback for places that require a handler.
 */
package com.fenlerel.connections_presentation.connections

object EmptyPsnFriendsAction : () -> Unit {
    override fun invoke() { /* No action */ }
}
