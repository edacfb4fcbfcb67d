/*
 * Shows a gamerscore in one row: a white icon, then the number formatted for the default locale,
 * both centred vertically with a 10dp gap.
 */
package com.fenlerel.xbn_presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import java.text.NumberFormat

@Composable
fun GamerscoreText(
	modifier: Modifier = Modifier,
	gamerscore: Long,
	fontSize: TextUnit
) {
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(10.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The icon fills the row's height, and aspectRatio(1f) keeps it square, so its size
		// follows the height the caller's modifier allows, not the font size.
		Icon(
			painter = painterResource(R.drawable.ic_gamer_score),
			contentDescription = "",
			modifier = Modifier
				.fillMaxHeight()
				.aspectRatio(1f),
			tint = Color.White
		)
		
		// The number is grouped for the default locale, so 1234567 becomes 1,234,567 in a US
		// locale.
		Text(
			text = NumberFormat.getNumberInstance().format(gamerscore),
			color = Color.White,
			fontSize = fontSize,
			fontWeight = FontWeight.Medium
		)
	}
}
