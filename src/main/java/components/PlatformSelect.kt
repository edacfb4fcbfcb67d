/*
 * Shows a panel of platform icons, four per row, that the user taps to change a selection, with an
 * optional button that confirms it. Taps go to viewModel.platformSelected and the button goes to
 * viewModel.saveSelections; the composable only draws whatever viewModel.state holds. When the
 * view model emits UIEvent.Success, the composable passes the current selectedPlatforms to
 * onResult. The panel is capped at 65% of the window height.
 */
package components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.Platform
import kotlin.collections.chunked

@Composable
fun PlatformSelect(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    title: String = "",
    viewModel: PlatformSelectViewModel,
    onResult: (List<Platform>) -> Unit
) {

    val state = viewModel.state
    val colours = LocalAreaXColors.current
    val context = LocalContext.current
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    // Converts the window's pixel height to dp so it can be scaled and passed to heightIn, which
    // takes dp.
    val screenHeight = with(density) {
        windowInfo.containerSize.height.toDp()
    }
    // For example, an 800 dp tall window caps the panel at 520 dp.
    val maxHeight = 0.65f * screenHeight

    // The constant key means this collector starts once, when the composable first enters
    // composition, and is not restarted on recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // Reads viewModel.state when the event arrives, not the local state value.
                    // That local was captured at first composition, and this once-launched effect
                    // would otherwise keep seeing the old value.
                    onResult(viewModel.state.selectedPlatforms)
                }

                else -> {}
            }

        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .background(colours.sortFilterRowBackgroundOdd),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        // A blank title drops both the text and its spacer, so the grid begins right after the top
        // spacer.
        if (title.isNotBlank()) {
            Text(
                text = title,
                color = colours.primaryTextColor,
                fontSize = LocalFontSizes.current.modalTitle,
                fontWeight = FontWeight.Medium,
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        // Splits the platform list into rows of at most four. For example, 10 platforms give rows
        // of 4, 4 and 2, and SpaceEvenly spreads the short last row across the width.
        state.platforms
            .chunked(4)
            .forEach { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    row.forEach { platform ->

                        val favourite =
                            state.isAllFavourites && platform == Platform.ALL
                        Icon(
                            painter = painterResource(
                                id = if (favourite) R.drawable.favourite_star else platform.logoFlat
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .height(60.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .clickable {
                                    // The tap only reports the platform to the view model; the
                                    // highlight changes only when the view model's state changes.
                                    viewModel.platformSelected(platform)
                                }
                                .padding(8.dp, 5.dp, 8.dp, 5.dp),
                            tint = if (state.selectedPlatforms.contains(platform)) Color.Unspecified else colours.primaryTextColor
                        )
                    }

                }
            }

        // No button is drawn when buttonTitle is null, so saveSelections cannot be triggered from
        // this panel.
        state.buttonTitle?.let { title ->
            Spacer(modifier = Modifier.height(10.dp))
            FormButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp),
                text = title.asString(context),
                onClick = {
                    viewModel.saveSelections()
                }
            )
        }
        // Adds the caller's bottom inset plus 5 dp so the last row or the button stays clear of
        // it.
        Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding() + 5.dp))
    }
}
