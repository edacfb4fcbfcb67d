/*
 * Adapts a two-argument key function into an index-only lookup over a fixed list.
 */
package com.fenlerel.settings_presentation.profile_layout

private class IndexedItemsKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
