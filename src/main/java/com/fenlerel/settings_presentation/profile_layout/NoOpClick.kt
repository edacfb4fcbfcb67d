/*
 * Callback that does nothing when invoked, for click parameters that need a value.
 */
package com.fenlerel.settings_presentation.profile_layout

internal object NoOpClick : () -> Unit {
    override fun invoke() {
    }
}
