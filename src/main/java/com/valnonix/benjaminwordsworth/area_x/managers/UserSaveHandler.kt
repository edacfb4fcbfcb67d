package com.valnonix.benjaminwordsworth.area_x.managers

/**
 * Callback for user saves; success and failure are treated the same.
 */
internal object UserSaveHandler : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The save result is ignored.
    }
}
