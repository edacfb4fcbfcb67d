/*
 * Builds the flow collector for the create-list screen's one-off UI events. Each event is routed
 * to its matching callback, passing on the created list when the event carries one. After that, a
 * short success snackbar is shown.
 */
package com.fenlerel.profile_presentation.custom_list.create

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.profile_presentation.R
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private fun CreateCustomListEventCollector(
    snackbarHostState: SnackbarHostState,
    context: Context,
    onListCreated: (CustomList) -> Unit,
    onPsnListCreated: (PSNList) -> Unit,
    onXbnListCreated: (XBNList) -> Unit,
    onListSaved: () -> Unit
): FlowCollector<CreateCustomListUiEvent> = FlowCollector { event ->
    when (event) {
        is CreateCustomListUiEvent.OnListCreated -> onListCreated(event.list)
        is CreateCustomListUiEvent.OnPsnListCreated -> onPsnListCreated(event.list)
        is CreateCustomListUiEvent.OnXbnListCreated -> onXbnListCreated(event.list)
        is CreateCustomListUiEvent.OnListSaved -> onListSaved()
    }

    // This sits outside the when, so it runs after every event type. showSnackbar suspends until
    // the snackbar is dismissed or times out, so the next event waits until then.
    snackbarHostState.showSnackbar(
        message = context.getString(R.string.success),
        duration = SnackbarDuration.Short
    )
}
