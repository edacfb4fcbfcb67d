/*
 * Holds the picker's current selection as observable Compose state, starting empty.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PickerState {
    var selectedItem: String by mutableStateOf("")
}
