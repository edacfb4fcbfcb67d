/*
 * Shows a form for creating a tag, with a name field, a colour picker and a save button, and draws
 * it from the view model's state. Each user action is sent to the view model as a CreateTagEvent,
 * and the view model answers by updating that state. A one-shot UIEvent stream tells the screen
 * when the tag has been created, and the screen then calls onTagCreated. While the state reports
 * loading or an error, an overlay spinner or an error alert is shown.
 */
package com.fenlerel.sort_filter_presentation.tags.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryColorPicker
import com.fenlerel.core_ui.components.forms.FormEntryField
import com.fenlerel.core_ui.components.generic.Loading
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_presentation.R

/**
 * paddingValues is used only for the bottom spacer, and onTagCreated fires once for each Success
 * event the view model emits.
 */
@Composable
fun CreateTagScreen(
    viewModel: CreateTagViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onTagCreated: () -> Unit,
) {
    val state = viewModel.state
    val colors = LocalAreaXColors.current
    // The error alert's title and message are resolved to strings with this context.
    val context = LocalContext.current

    // The constant key starts the collector once, when the screen enters composition, so
    // recompositions do not restart it; it is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            // Only Success is handled; any other UIEvent is ignored here.
            when (it) {
                is UIEvent.Success -> onTagCreated()
                else -> {}
            }
        }
    }

    // The Box lets the Loading indicator be drawn centred on top of the form column.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.sortFilterRowBackgroundOdd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.create_tag),
                color = colors.primaryTextColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.defaultFont,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The field shows state.name, so a keystroke appears only after the view model applies
            // OnNameChanged and updates the state.
            FormEntryField(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                title = stringResource(id = R.string.tag_name),
                text = state.name,
                onValueChanged = { viewModel.onEvent(CreateTagEvent.OnNameChanged(it)) },
                placeholder = stringResource(id = R.string.enter_tag_name),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The highlighted colour comes from state.selectedColorIndex, and the picker's
            // callback value is forwarded unchanged in OnColorSelected.
            FormEntryColorPicker(
                colors = state.colors,
                title = stringResource(id = R.string.tag_color),
                selectedIndex = state.selectedColorIndex,
                onColorSelected = { viewModel.onEvent(CreateTagEvent.OnColorSelected(it)) },
            )

            Spacer(modifier = Modifier.height(20.dp))

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.dividerColor)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Save only sends OnSave; the result comes back as isLoading, an errorAlert or a
            // Success event.
            FormButton(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.save),
                onClick = { viewModel.onEvent(CreateTagEvent.OnSave) },
            )

            Spacer(modifier = Modifier.height(20.dp))

            // bottom padding
            Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
        }
        // Loading is placed after the Column, so it is drawn over the form.
        if (state.isLoading) {
            Loading()
        }
    }

    // The alert stays visible while errorAlert is non-null; dismissing it sends OnDismissAlert so
    // the view model can clear it.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(CreateTagEvent.OnDismissAlert) },
        )
    }
}
