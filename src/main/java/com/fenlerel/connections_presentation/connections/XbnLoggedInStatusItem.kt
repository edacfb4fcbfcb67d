package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenlerel.xbox_network_presentation.components.XBNLoggedInStatus

/** The Xbox-network logged-in status item. */
internal class XbnLoggedInStatusItem(
    private val viewModel: ConnectionsViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        @Suppress("unused") item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // There is no index parameter, so only the caller's flags decide whether to skip.
        if (!(changed and 0b01010001 == 0b00010000 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2136378435,
                    changed,
                    -1,
                    "com.fenlerel.connections_presentation.connections.ConnectionsScreen.<anonymous>.<anonymous>.<anonymous> (ConnectionsScreen.kt:487)",
                )
            }
            // Offsets the status 100dp below whatever precedes it in the list.
            Spacer(modifier = Modifier.height(100.dp), composer = composer, changed = 6)
            // A new login action is created each composition; it only forwards OnXbnLogin to the
            // view model.
            XBNLoggedInStatus(
                showLogin = XbnLoginAction(viewModel),
                type = composer,
                username = 0,
                onClick = 15,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the previously shown status in place.
            composer.skipToGroupEnd()
        }
    }
}
