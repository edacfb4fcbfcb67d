/*
 * Shows three counters in one row (emeralds, completions and gamerscore), each as a square icon in
 * its own colours followed by a white number formatted for the default locale. The leftAligned
 * flag picks between two spacing schemes: packed from the start with only explicit spacers, or the
 * Row's 10dp arrangement plus the same spacers.
 */
package com.fenlerel.xbn_presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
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
import com.fenlerel.xbn_domain.R as domainR

import java.text.NumberFormat

@Composable
fun XBNAwardsGamerscoreText(
	modifier: Modifier = Modifier,
	emeralds: Int,
	completions: Int,
	gamerscore: Long,
	fontSize: TextUnit,
	leftAligned: Boolean = false
) {
	// This is the gap between one number and the next icon. When packed, it is the whole gap
	// (15dp). Otherwise the arrangement also adds 10dp on each side of the spacer, so the gap
	// becomes 10 + 10 + 10 = 30dp.
	val spacing = if (leftAligned) 15.dp else 10.dp
	Row(
		modifier = modifier,
		horizontalArrangement = if (leftAligned) Arrangement.Start else Arrangement.spacedBy(10.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Color.Unspecified leaves the drawable's own colours untouched. This icon comes from this
		// module's resources, while the next two come from the domain module's.
		Icon(
			painter = painterResource(R.drawable.xbn_emerald),
			contentDescription = "",
			modifier = Modifier
				.fillMaxHeight()
				.aspectRatio(1f),
			tint = Color.Unspecified
		)
		
		// This spacer is only added when packed. Otherwise spacedBy already puts 10dp between the
		// icon and the number, so both modes give a 10dp gap from icon to number.
		if(leftAligned) {
			Spacer(Modifier.width(10.dp))
		}
		
		Text(
			text = NumberFormat.getNumberInstance().format(emeralds),
			color = Color.White,
			fontSize = fontSize,
			fontWeight = FontWeight.Medium
		)

		Spacer(Modifier.width(spacing))
		
		Icon(
			painter = painterResource(domainR.drawable.ic_xbn_completion_small),
			contentDescription = "",
			modifier = Modifier
				.fillMaxHeight()
				.aspectRatio(1f),
			tint = Color.Unspecified
		)
		
		if(leftAligned) {
			Spacer(Modifier.width(10.dp))
		}
		
		Text(
			text = NumberFormat.getNumberInstance().format(completions),
			color = Color.White,
			fontSize = fontSize,
			fontWeight = FontWeight.Medium
		)

		Spacer(Modifier.width(spacing))

		Icon(
			painter = painterResource(domainR.drawable.gamerscore_metal_small),
			contentDescription = "",
			modifier = Modifier
				.fillMaxHeight()
				.aspectRatio(1f),
			tint = Color.Unspecified
		)

		if(leftAligned) {
			Spacer(Modifier.width(10.dp))
		}

		Text(
			text = NumberFormat.getNumberInstance().format(gamerscore),
			color = Color.White,
			fontSize = fontSize,
			fontWeight = FontWeight.Medium
		)

	}
}
