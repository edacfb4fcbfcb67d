/*
 * Wraps a no-argument callback so invoking the object runs it.
 */
package com.fenlerel.playstation_network_presentation.trophy

private class PSNTrophyRowClickAction(
    private val onClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
