/*
 * Draws the avatar entry of a profile-header edit form: a rounded, theme-colored card with a title
 * above a row of two action buttons. Each button is drawn by EditHeaderButton, which takes an icon
 * resource, a label and a click callback. EditHeaderAvatarEntry passes its onUpload and onSelect
 * callbacks straight through, so it keeps no state and the caller decides what uploading or
 * selecting does. The card's colors and corner radius come from theme composition locals, while
 * the button sizes and colors are fixed.
 */
package com.fenlerel.profile_presentation.profile_header.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.profile_presentation.R as ProfileR

@Composable
fun EditHeaderAvatarEntry(
    modifier: Modifier = Modifier,
    onUpload: () -> Unit,
    onSelect: () -> Unit
) {
    // Both values come from the nearest providers of LocalDimens and LocalAreaXColors, read during
    // composition, so the card follows whatever theme the caller supplies.
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // The background is applied before the padding, so the colored shape also covers the padded
    // area. The end padding of 0 lets the button row reach the card's right edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colors.formEntryBackgroundColor,
                shape = RoundedCornerShape(dimens.formEntryCornerRadius)
            )
            .padding(start = 20.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ProfileR.string.avatar),
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The row wraps its content: each button sizes itself to its icon and label, with a fixed
        // 30dp gap between them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The caller's lambda is handed on unchanged, so tapping this button only calls
            // onUpload.
            EditHeaderButton(
                onClick = onUpload,
                icon = com.fenlerel.core_ui.R.drawable.ic_upload_image,
                buttonTitle = stringResource(ProfileR.string.upload)
            )
            Spacer(modifier = Modifier.width(30.dp))
            EditHeaderButton(
                onClick = onSelect,
                icon = com.fenlerel.core_ui.R.drawable.grid,
                buttonTitle = stringResource(ProfileR.string.select)
            )
        }
    }
}

/**
 * A pill with a fixed 44dp height whose width follows its content: 20dp padding + 30dp icon + 10dp
 * gap + 20dp padding = 80dp, plus the label's width.
 */
@Composable
fun EditHeaderButton(
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    buttonTitle: String
) {
    // The clip comes before clickable, so the press ripple stays inside the 6dp rounded corners.
    // The padding comes after clickable, so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .height(44.dp)
            .background(
                color = Color.PSNLight,
                shape = RoundedCornerShape(6.dp)
            )
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(start = 20.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(30.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = buttonTitle,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}
