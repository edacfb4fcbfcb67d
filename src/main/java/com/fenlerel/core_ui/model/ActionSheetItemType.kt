/*
 * Maps each action sheet row type to its text color from the supplied theme colors.
 */
package com.fenlerel.core_ui.model

import com.fenlerel.core_ui.theme.AreaXColors

enum class ActionSheetItemType {
    DEFAULT, DESTRUCTIVE;

    fun color(colors: AreaXColors) = when(this) {
        DEFAULT -> colors.primaryTextColor
        DESTRUCTIVE -> colors.destructiveAction
    }
}
