/*
 * Draws a placeholder card for a user profile section while its content loads. An outer box insets
 * the card by the theme's side and top spacing, and a shadowed card with the theme's corner radius
 * fills that box. Inside, a centered column stacks a small square above a full-width bar, both
 * tinted with the theme's loading colors. The card and column fill whatever size the caller's
 * modifier gives.
 */
package com.fenlerel.core_ui.components.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.extensions.Shadow
import com.fenlerel.core_ui.extensions.advancedShadow
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun UserProfileSectionLoadingItem(
    modifier: Modifier
) {
    // Dimensions, colors and spacing come from composition locals, so the placeholder follows the
    // theme values provided above it.
    val dimens = localDimens.current
    val colors = localAreaXColors.current
    val spacing = localSpacing.current

    // Bottom padding is zero, so stacked items are spaced only by each one's top padding.
    Box (
        modifier = modifier
            .padding(
                start = spacing.profileItemPaddingSide,
                top = spacing.profileItemPaddingTop,
                end = spacing.profileItemPaddingSide,
                bottom = 0.dp
            )
    ) {
        // The same rounded shape goes to the shadow and the card so the shadow outline matches the
        // clipped corners.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .advancedShadow(
                    Shadow(0.dp, 2.dp, 12.dp, Color.Black),
                    RoundedCornerShape(dimens.profileItemCornerRadius)
                ),
            shape = RoundedCornerShape(dimens.profileItemCornerRadius)
        ){
            // Background is applied before the padding, so it covers the whole card while both
            // bars sit 20 dp in from each side.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.displayViewBackgroundColor)
                    .padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .background(
                            color = colors.loadingImageComponent,
                            shape = RoundedCornerShape(4.dp)
                        )
                )

                Spacer(modifier = Modifier.height(15.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .background(
                            color = colors.loadingTextComponent,
                            shape = RoundedCornerShape(3.dp)
                        )
                )
            }
        }
    }
}
