/*
 * Draws a wishlist section header: a semibold 18sp title above a 1dp full-width rule, both in the
 * theme's primary text colour and spacing taken from the current composition locals.
 */
package com.fenlerel.profile_presentation.wishlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.dimensions.localSpacing
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.localAreaXColors

@Composable
fun WishlistHeader(modifier: Modifier = Modifier, title: String) {
    // Colours and spacing come from composition locals, so the header follows whichever theme
    // wraps it.
    val colors = localAreaXColors.current
    val spacing = localSpacing.current

    // fillMaxSize with Arrangement.Bottom pins the title and rule to the bottom of the space the
    // caller gives. The list side padding lines their edges up with the list rows, and 10dp is
    // left below the rule.
    return Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = spacing.listSidePadding,
                end = spacing.listSidePadding,
                bottom = 10.dp
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontFamily = Fonts.defaultFont,
            fontWeight = FontWeight.SemiBold
        )

        // Leaves a 5dp gap between the title text and the rule.
        Spacer(modifier = Modifier.height(5.dp))

        // fillMaxWidth spans only the width inside the side padding, so the rule ends where the
        // title's column ends.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colors.primaryTextColor
        )
    }
}
