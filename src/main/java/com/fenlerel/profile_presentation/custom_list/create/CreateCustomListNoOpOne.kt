/*
 * Returns a callback that does nothing, for a required handler slot.
 */
package com.fenlerel.profile_presentation.custom_list.create

@Suppress("FunctionName")
private fun CreateCustomListNoOpOne(): () -> Unit = {
    // No operation
}
