/*
 * Defines the two actions the list settings view model handles: saving the edited items, or
 * dismissing the error alert.
 */
package com.fenlerel.settings_presentation.lists

import com.fenlerel.settings_domain.model.ListSettingItem

sealed class ListSettingEvent {
  data class OnSaveSelections(
      val items: List<ListSettingItem>
  ) : ListSettingEvent()

  data object OnDismissAlert : ListSettingEvent()
}
