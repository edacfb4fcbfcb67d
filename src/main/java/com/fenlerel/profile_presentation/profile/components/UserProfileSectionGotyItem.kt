/*
 * Renders one profile section entry as a clickable rounded card, with two wreath images laid over
 * it in a ConstraintLayout. The card's body comes from UserProfileSectionGotyItemColumnContent.
 * Spacing, dimensions and colors are read from composition locals once at the top. The iconSize
 * value is turned into a scale and an offset that both wreath constraint builders receive, and an
 * iconPosition of HIDDEN skips the wreaths entirely.
 */
package com.fenlerel.profile_presentation.profile.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.fenlerel.core_ui.components.lists.model.BackgroundPosition
import com.fenlerel.core_ui.components.lists.model.IconPosition
import com.fenlerel.core_ui.components.lists.model.IconSize
import com.fenlerel.core_ui.components.lists.model.TitlePosition
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.profile_domain.R as DomainR

/**
 * cacheImages and onClick have no defaults, so every caller must supply them. The empty-string and
 * null defaults for the background and title color are passed unchanged to the card content.
 */
@Composable
fun UserProfileSectionGotyItem(
    modifier: Modifier,
    iconPosition: IconPosition = IconPosition.STANDARD,
    iconSize: IconSize = IconSize.STANDARD,
    backgroundPosition: BackgroundPosition = BackgroundPosition.TOP,
    titlePosition: TitlePosition = TitlePosition.STANDARD,
    backgroundUrl: String = "",
    backgroundBitmap: Bitmap? = null,
    titleColor: String = "",
    cacheImages: Boolean,
    onClick: () -> Unit
) {
    // Read once per composition: dimens feeds both the corner radius and the wreath constraints,
    // while spacing is used only for the card inset.
    val dimens = localDimens.current
    val colors = localAreaXColors.current
    val spacing = localSpacing.current

    ConstraintLayout(
        modifier = modifier
    ) {
        val (
            startIcon,
            endIcon,
            card
        ) = createRefs()

        // The Box has no constrainAs call, so it sits at the layout origin. Its padding insets the
        // card on the sides and top but leaves 0.dp at the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = spacing.profileItemPaddingSide,
                    top = spacing.profileItemPaddingTop,
                    end = spacing.profileItemPaddingSide,
                    bottom = 0.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Card(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxSize(),
                shape = RoundedCornerShape(
                    size = dimens.profileItemCornerRadius
                )
            ) {
                val cardContent = UserProfileSectionGotyItemColumnContent(
                    colors = colors,
                    backgroundUrl = backgroundUrl,
                    backgroundBitmap = backgroundBitmap,
                    backgroundPosition = backgroundPosition,
                    cacheImages = cacheImages,
                    titlePosition = titlePosition,
                    titleColor = titleColor
                )
                // Invoking the prepared content inside the Card's content lambda emits it as the
                // card's body.
                with(cardContent) { invoke() }
            }
        }

        // Laurel Icons
        if(iconPosition != IconPosition.HIDDEN) {
            // The wreath scale moves 10% either way from STANDARD, so SMALL gives 0.9f and LARGE
            // gives 1.1f.
            val iconScale = when(iconSize) {
                IconSize.STANDARD -> 1f
                IconSize.SMALL -> 0.9f
                IconSize.LARGE -> 1.1f
            }

            // Larger icons get a larger negative offset, for example -15.dp for LARGE versus -5.dp
            // for SMALL. Only the raw float reaches the constraint builders, through .value (for
            // example -15f).
            val iconOffset = when(iconSize) {
                IconSize.STANDARD -> (-10).dp
                IconSize.SMALL -> (-5).dp
                IconSize.LARGE -> (-15).dp
            }

            // FillBounds stretches the drawable to whatever size the constraint assigns, ignoring
            // its aspect ratio. The empty description gives the image no spoken label.
            Image(
                painter = painterResource(id = DomainR.drawable.goty_wreath_left),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                modifier =
                Modifier
                    .constrainAs(startIcon) {
                        // The builder's result is called with this ConstrainScope, which applies
                        // the offset and scale to position the left wreath.
                        StartWreathConstraint(
                            offset = iconOffset.value,
                            dimens = dimens,
                            iconScale = iconScale
                        )(this)
                    }
            )
            Image(
                painter = painterResource(id = DomainR.drawable.goty_wreath_right),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                modifier =
                Modifier
                    .constrainAs(endIcon) {
                        // Positions the right wreath with the same offset and scale, anchored
                        // through the endIcon reference.
                        EndWreathConstraint(
                            offset = iconOffset.value,
                            dimens = dimens,
                            iconScale = iconScale
                        )(this)
                    }
            )

        }
    }
}
