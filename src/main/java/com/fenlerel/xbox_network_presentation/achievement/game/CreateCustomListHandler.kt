/*
 * Returns a callback that always calls onCreateCustomList with an empty string.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

internal fun createCustomListHandler(
    onCreateCustomList: (String) -> Unit
): () -> Unit = {
    onCreateCustomList("")
}
