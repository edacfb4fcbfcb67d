/*
 * Empty click handler that ReorderableSectionItem passes as its Surface's onClick.
 */
package com.fenlerel.settings_presentation.profile_layout

internal object NoOpSurfaceClick : () -> Unit {
    override fun invoke() {
    }
}
