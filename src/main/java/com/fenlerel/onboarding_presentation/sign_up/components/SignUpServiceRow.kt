/*
 * Lays out one non-clickable line of a sign-up service list: a 30.dp image beside a title coloured
 * from the theme. The line spans the full width, with 15.dp above and below.
 */
package com.fenlerel.onboarding_presentation.sign_up.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun SignUpServiceRow(
    icon: Int,
    title: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // Unlike the icon in AvatarButton, this image has no tint, so the drawable keeps its
        // original colours.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp),
        )
        // The colour comes from the LocalAreaXColors composition local, so it follows whatever
        // value an enclosing provider sets and updates when that value changes. A lineHeight of
        // 20.sp gives 16.sp text some extra room between wrapped lines.
        Text(
            text = title,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp
        )
    }
}
