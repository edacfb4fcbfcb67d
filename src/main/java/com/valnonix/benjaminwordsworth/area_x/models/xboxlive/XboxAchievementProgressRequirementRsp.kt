/*
 * Holds one achievement progress requirement from JSON, keeping current and target untyped because
 * they may arrive as numbers or strings, and exposes both as Double.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive

import com.google.gson.annotations.SerializedName

/*
{"current":"0","target":"1","id":"g1","ruleParticipationType":"Individual","operationType":"Minimum","valueType":"Integer"}
 */
data class XboxAchievementProgressRequirementRsp(@SerializedName("current") val currentProgressValue: Any?, @SerializedName("target") val targetValueValue: Any?,
                                                 @SerializedName("id") val id: String, @SerializedName("ruleParticipationType") val ruleParticipationType: String?,
                                                 @SerializedName("operationType") val operationType: String?, @SerializedName("valueType") val valueType: String?) {

	/**
	 * Recomputed on each read: numeric types widen to Double and strings are parsed, so "0" gives
	 * 0.0; a non-numeric string throws NumberFormatException, and null or any other type gives
	 * null.
	 */
	val currentProgress: Double? get() = when (currentProgressValue) {
		is Int -> currentProgressValue.toDouble()
		is Double -> currentProgressValue
		is Float -> currentProgressValue.toDouble()
		is Long -> currentProgressValue.toDouble()
		is String -> currentProgressValue.toDouble()
		else -> null
	}

	/**
	 * Converted the same way as currentProgress, so "1" gives 1.0.
	 */
	val targetValue: Double?
		get() = when (targetValueValue) {
			is Int -> targetValueValue.toDouble()
			is Double -> targetValueValue
			is Float -> targetValueValue.toDouble()
			is Long -> targetValueValue.toDouble()
			is String -> targetValueValue.toDouble()
			else -> null
		}
}
