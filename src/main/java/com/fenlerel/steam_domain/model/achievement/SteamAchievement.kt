package com.fenlerel.steam_domain.model.achievement

data class SteamAchievement  (
    // Unique identifier for the achievement
    val name : String,

    // Default value of this achievement
    val defaultValue : Int,

    // Public name identifying this achievement
    val displayName : String,

    // Positive number or true if achievement is hidden. it can be any type
    val hidden : Any?,

    // Verbose description of this achievement
    val description : String,

    // URL to achieved icon
    val iconUrl : String?,

    // URL to icon for when this achievement is unachieved
    val iconGrayUrl : String?
) {
    /**
     * A positive Double, Float or Int, or true, counts as hidden; null, Long, String and any other
     * type count as visible.
     */
    fun isHidden(): Boolean {
        return when (hidden) {
            is Double -> (hidden) > 0.toDouble()
            is Float -> (hidden) > 0.toFloat()
            is Int -> (hidden) > 0
            is Boolean -> hidden
            else -> false
        }
    }
}
