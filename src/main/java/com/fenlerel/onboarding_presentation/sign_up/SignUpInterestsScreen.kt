/*
 * Renders the interests step of sign-up as a scrolling list of interests taken from the view
 * model's state, with a form button overlaid at the bottom. Tapping a row reports that interest to
 * the view model, and the button reports completion. The screen navigates only when the view model
 * emits a UIEvent.Navigate, which it forwards to onContinue; other events are ignored. Each
 * interest is a pair: the first element keys the row and supplies its icon and title through the
 * view model, and the second marks whether it is selected.
 */
package com.fenlerel.onboarding_presentation.sign_up

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.onboarding_presentation.R

@Composable
fun SignUpInterestsScreen(
    viewModel: SignUpViewModel,
    paddingValues: PaddingValues,
    onContinue: (UIEvent.Navigate) -> Unit
) {
    val colors = localAreaXColors.current
    val spacing = localSpacing.current
    val dimens = localDimens.current
    val context = LocalContext.current
    val state = viewModel.state

    // Keying the effect on the constant true starts collection once, when the screen enters
    // composition, so recompositions don't restart it; it is cancelled when the screen leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onContinue(event)
                else -> { }
            }
        }
    }

    // BottomCenter alignment puts the FormButton, drawn after the list, on top of the list at the
    // bottom edge.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = colors.primaryBackgroundColor),
        contentAlignment = Alignment.BottomCenter) {

        val listState = rememberLazyListState()
        // Adds 30.dp of space between the top inset and the title.
        val topPadding = paddingValues.calculateTopPadding() + 30.dp
        // Leave room below the list for the form button overlaid at the bottom
        val bottomPadding = paddingValues.calculateBottomPadding() + dimens.formButtonHeight + 10.dp

        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                top = topPadding,
                bottom = bottomPadding
            ),
        ) {

            item {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 60.dp, end = 60.dp, bottom = 30.dp),
                    text = stringResource(id = R.string.interests_title),
                    fontWeight = FontWeight.SemiBold,
                    color = colors.primaryTextColor,
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp
                )
            }

            // Keying by the interest's value ties each row to its interest rather than to its
            // position; Compose requires these keys to be unique, so duplicate values would throw.
            items(
                count = state.interests.size,
                key = { index -> state.interests[index].first.value }
            ) { index ->
                val interest = state.interests[index]
                InterestRow(
                    icon = viewModel.icon(interest.first),
                    title = stringResource(id = viewModel.title(interest.first)),
                    selected = interest.second,
                    onSelected = {
                        viewModel.interestSelected(interest.first)
                    }
                )
            }
        }

        FormButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                    bottom = paddingValues.calculateBottomPadding() + 10.dp
                ),
            text = state.interestsButtonTitle.asString(context),
            onClick = { viewModel.interestsCompleted() }
        )
    }
}

/**
 * Draws one interest as a tappable row; icon is a drawable resource id, and the row holds no state
 * of its own.
 */
@Composable
fun InterestRow(
    icon: Int,
    title: String,
    selected: Boolean,
    onSelected: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable { onSelected() }
            .padding(start = 25.dp, end = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(50.dp)
        )

        Spacer(modifier = Modifier.width(20.dp))

        val colors = localAreaXColors.current
        Text(
            modifier = Modifier.weight(1f, fill = true),
            text = title,
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )

        // A selected row shows a check in the highlight colour; an unselected one shows a white
        // add icon.
        Icon(
            imageVector = if(selected)
                Icons.Filled.CheckCircle else Icons.Filled.AddCircle,
            contentDescription = "",
            tint = if(selected) colors.highlightColor else Color.White,
        )
    }
}
