/*
 * Draws a support panel: a centered title and message sit above a row of two tappable options.
 * Each option is a circular icon over a label, and a tap on it is handed back through the matching
 * callback from the caller. Colors come from the LocalAreaXColors composition local in effect
 * where this is called, so the panel follows whichever theme provides it. The composable holds no
 * state, and every action is left to the two callbacks.
 */
package com.fenlerel.settings_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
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

import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.discord
import com.fenlerel.settings_presentation.R

/**
 * Only the bottom inset of paddingValues is used; the start, top and end padding are fixed values
 * set below.
 */
@Composable
fun SupportOptions(
    paddingValues: PaddingValues,
    onDiscordClicked: () -> Unit,
    onEmailClicked: () -> Unit
){
    val colors = LocalAreaXColors.current
    // The background is applied before the padding, so the panel color also fills the padded area,
    // including the bottom inset taken from paddingValues.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.displayViewBackgroundColor)
            .padding(
                start = 25.dp,
                top = 20.dp,
                end = 25.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.support),
            color = colors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = stringResource(id = R.string.support_modal_message),
            color = colors.primaryTextColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(30.dp))

        // SpaceEvenly splits the leftover width into equal gaps around the two 100dp-wide option
        // columns, and each whole column acts as its tap target.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Discord
            Column(
                modifier = Modifier
                    .width(100.dp)
                    .clickable {
                        // Runs on any tap inside the Discord column, on the icon or the label
                        // alike.
                        onDiscordClicked()
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The modifier order matters here. The icon is sized to 60dp, then clipped to a
                // 30dp corner radius, which is half its size and so makes a circle. The background
                // then fills only that circle, and the 10dp padding applied last shrinks the drawn
                // logo to 40dp inside it.
                Icon(
                    painter = painterResource(id = com.fenlerel.core_ui.R.drawable.discord_logo),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(30.dp))
                        .background(Color.discord)
                        .padding(10.dp),
                    tint = Color.White
                )

                // This label is a fixed literal, unlike the email label, which is read from a
                // string resource.
                Text(
                    text = "Discord",
                    color = Color.discord,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Email
            Column(
                modifier = Modifier
                    .width(100.dp)
                    .clickable {
                        // Mirrors the Discord option: any tap on this column calls onEmailClicked.
                        onEmailClicked()
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Uses the same 60dp circle with a 40dp icon inside it as the Discord logo, but
                // draws a built-in vector on the theme's orangeColor instead of Color.discord.
                Icon(
                    imageVector = Icons.Default.Email,
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(30.dp))
                        .background(colors.orangeColor)
                        .padding(10.dp),
                    tint = Color.White
                )

                // The label color matches the circle behind the icon, as it does for Discord.
                Text(
                    text = stringResource(id = R.string.email),
                    color = colors.orangeColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
