/*
 * Holds an achievement's unlock flag, requirements and raw unlock timestamp from JSON, and derives
 * a parsed Date and a combined unlocked state from the timestamp. The two getters judge
 * placeholder timestamps differently, so isUnlocked can be true while dateUnlocked is null, for
 * example when the year is before 1980.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/*
  {\"unlocked\":false,\"timeUnlocked\":\"0001-01-01T00:00:00\",
  \"requirements\":[{\"current\":\"0\",\"target\":\"1\",\"id\":\"g1\",\"ruleParticipationType\":\"Individual\",\"operationType\":\"Minimum\",\"valueType\":\"Integer\"},{\"current\":\"0\",\"target\":\"1\",\"id\":\"g2\",\"ruleParticipationType\":\"Individual\",\"operationType\":\"Minimum\",\"valueType\":\"Integer\"}],
  \"id\":\"30\",\"type\":\"Persistent\",\"progressState\":\"Achieved\",\"sequence\":-1,
 */
data class XboxAchievementProgressRsp(@SerializedName("unlocked") var unlocked: Boolean,
		                              @SerializedName("requirements") val requirements: List<XboxAchievementProgressRequirementRsp>?,
                                      @SerializedName("timeUnlocked") var dateUnlockedString: String?) {

	val dateUnlocked: Date? get() {
		dateUnlockedString?.let {
			val dateParts = it.split("-")
			if(dateParts.size > 1) {
				val year = dateParts[0].toIntOrNull()
				// A year below 1980 marks a placeholder: "0001-01-01T00:00:00" gives year 1 and
				// returns null. A year that is not a number skips this check and goes on to
				// parsing.
				if (year != null && year < 1980) return null
			}
			// The first pattern needs a numeric offset such as +0000; if it fails, the pattern
			// without an offset is tried.
			return try {
				SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(it)
			} catch(e: Exception) {
				// Strings without an offset are read in the device's default time zone (as UTC when
				// they end in Z); null if neither format parses.
				try {
					SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply { if (it.endsWith("Z")) timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
				} catch(e: Exception) {
					null
				}
			}
		}
		return null
	}

	/**
	 * A true flag wins; otherwise a non-empty timestamp not starting with "0001" counts as
	 * unlocked.
	 */
	val isUnlocked: Boolean get() = if (unlocked) {
		true
	} else {
		(dateUnlockedString != null && dateUnlockedString!!.isNotEmpty()) && !dateUnlockedString!!.startsWith("0001")
	}
}
