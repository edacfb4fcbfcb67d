package com.fenlerel.settings_presentation.profile_layout

internal class PsnContentTypeLambda(
    private val items: List<*>,
) : (Int) -> Any? {
    // Items have no content type; the list is still read at the index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, though the value is unused.
        items[index]
        return null
    }
}
