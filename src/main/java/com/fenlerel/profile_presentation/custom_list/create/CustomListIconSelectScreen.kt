/*
 * Shows a heading and a five-column grid of custom-list icons, and passes the tapped icon back
 * through onIconSelected. The caller supplies the icons and the scaffold padding. The screen holds
 * no state, so handling the selection and any marking of the chosen icon are left to the caller.
 * Each icon's drawable comes from iconResourceId on CustomListIconType.
 */
package com.fenlerel.profile_presentation.custom_list.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.areax_user_domain.model.list.CustomListIconType
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.profile_presentation.R

/**
 * Only the top inset of paddingValues is used; the bottom and side insets are not applied here.
 */
@Composable
fun CustomListIconSelectScreen(
    icons: List<CustomListIconType>,
    paddingValues: PaddingValues,
    onIconSelected: (CustomListIconType) -> Unit
) {
    // The background color is read from localAreaXColors.current, so it follows whatever theme
    // colors are provided above this composable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(localAreaXColors.current.primaryBackgroundColor)
            .padding(
                top = paddingValues.calculateTopPadding() + 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading's box is 50 dp tall and full width, and wrapContentSize centers the text
        // within it on both axes.
        Text(
            text = stringResource(R.string.select_icon),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .wrapContentSize(
                    align = Alignment.Center
                ),
            color = localAreaXColors.current.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        // The width splits into five equal columns after the 5 dp side paddings and four 10 dp
        // gaps take 50 dp, and the 30 dp bottom padding lets the last row scroll clear of the
        // edge.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            content = {
                items(icons) {
                    // Icons without a drawable are left out of the grid
                    val iconId = it.iconResourceId() ?: return@items
                    // This 5 dp padding adds to the grid's 10 dp spacing, so the images sit
                    // further apart than the spacing alone.
                    Box(
                        modifier = Modifier
                            .padding(5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // ContentScale.Fit keeps the drawable's aspect ratio within the fixed 60
                        // dp height, and only the image itself, not the cell padding, responds to
                        // taps.
                        Image(
                            painter = painterResource(id = iconId),
                            contentDescription = "",
                            modifier = Modifier
                                .height(60.dp)
                                .clickable {
                                    // Here it is the CustomListIconType of this grid item, so the
                                    // caller gets back the same element from icons.
                                    onIconSelected(it)
                                },
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
            },
            contentPadding = PaddingValues(
                top = 0.dp,
                start = 5.dp,
                end = 5.dp,
                bottom = 30.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        )
    }
}
