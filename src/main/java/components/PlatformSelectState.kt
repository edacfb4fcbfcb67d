/*
 * Immutable snapshot of a platform picker: its options, current selection, cover image URL, title
 * and favourites flag.
 */
package components

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.game_domain.model.game.Platform

data class PlatformSelectState(
    val platforms: List<Platform>,
    val selectedPlatforms: List<Platform>,
    val coverUrl: String,
    val buttonTitle: UIText?,
    val isAllFavourites: Boolean,
)
