/*
 * Maps a game's stored platform and VR platform CSV fields to enum lists, and builds the logo
 * views shown for them. Each view gets LinearLayout.LayoutParams of maxWidth by maxHeight with a
 * left margin only. VR entries resolve by numeric code or by name, and
 * platformForVirtualRealityPlatform reduces a VR platform to a regular platform.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.gamedata

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.VirtualRealityPlatform
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.views.PlatformButton

class PlatformUtility {
    fun platformsForGame(game: Game): List<PlatformType> {
        val csv = game.platformsCsv.split(",").map { it.trim() }
        // Unparseable entries pass null to PlatformType.platform. Results that are NONE, ALL or
        // absent from VALUES_IN_USE are removed, and distinct keeps the first occurrence, so a
        // code listed twice yields one entry.
        return csv.map { PlatformType.platform(it.toIntOrNull()) }.filter {
            it != PlatformType.NONE && it != PlatformType.ALL && PlatformType.VALUES_IN_USE.contains(it)
        }.distinct()
    }

    fun platformLogoImageView(platform: PlatformType, maxHeight: Int, maxWidth: Int, margin: Int, context: Context, color: Int = R.color.white): ImageView {
        val drawableRes = platform.logoDrawable()
        val imageView = ImageView(context)
        val params = LinearLayout.LayoutParams(maxWidth, maxHeight)
        params.setMargins(margin, 0, 0, 0)
        imageView.layoutParams = params
        // The tint defaults to the white color resource and is applied as a color filter over the
        // platform logo.
        imageView.setColorFilter(ContextCompat.getColor(context, color))
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        return imageView
    }

    fun platformLogoButton(platform: PlatformType, maxHeight: Int, maxWidth: Int, margin: Int, context: Context, color: Int = R.color.white, isAllFavourites: Boolean): PlatformButton {
        val platformButton = PlatformButton(context)
        val params = LinearLayout.LayoutParams(maxWidth, maxHeight)
        params.setMargins(margin, 0, 0, 0)
        platformButton.layoutParams = params

        // For the favourites variant of ALL, null is passed in place of the color argument. Every
        // other case passes the color.
        if (isAllFavourites && platform == PlatformType.ALL) {
            platformButton.setPlatform(platform, null, ContextCompat.getDrawable(context, platform.logoDrawable(isAllFavourites)))
        } else {
            platformButton.setPlatform(platform, color, ContextCompat.getDrawable(context, platform.logoDrawable(isAllFavourites)))
        }

        return platformButton
    }

    fun platformForVirtualRealityPlatform(vrPlatform: VirtualRealityPlatform): PlatformType {
        // PSVR maps to PS4, and every other VR platform, NONE included, maps to PC.
        return if (vrPlatform == VirtualRealityPlatform.PSVR) { PlatformType.PS4 } else { PlatformType.PC }
    }

    fun vrPlatformsForGame(game: Game): List<VirtualRealityPlatform> {
        val result = ArrayList<VirtualRealityPlatform>()

        // Entries are not trimmed, so " 2" fails toIntOrNull and is looked up by name instead.
        val csv = game.vrPlatformsCsv.split(",")

        csv.forEach {
            if (it.isNotEmpty()) {
                var platform: VirtualRealityPlatform? = null

                val intValue = it.toIntOrNull()
                // Zero and negative codes skip the numeric lookup and go straight to the name
                // lookup.
                if (intValue != null && intValue > 0) {
                    VirtualRealityPlatform.virtualRealityPlatform(intValue).let { p ->
                        if (p != VirtualRealityPlatform.NONE) {
                            platform = p
                        }
                    }
                }

                // Fall back to looking the platform up by its name
                if (platform == null) {
                    VirtualRealityPlatform.virtualRealityPlatform(it).let { p ->
                        if (p != VirtualRealityPlatform.NONE) {
                            platform = p
                        }
                    }
                }

                // Entries that resolve to NONE both ways are skipped. The contains check keeps
                // each platform once, in first-seen order.
                platform?.let { p ->
                    if (!result.contains(p)) {
                        result.add(p)
                    }
                }
            }
        }

        return result
    }

    fun vrPlatformLogoImageView(platform: VirtualRealityPlatform, maxHeight: Int, maxWidth: Int, margin: Int, context: Context): ImageView? {
        // Returns null and creates no view when the platform has no logo drawable. Otherwise the
        // logo is tinted white.
        return platform.logoDrawable()?.let { drawableRes ->
            ImageView(context).also {
                val params = LinearLayout.LayoutParams(maxWidth, maxHeight)
                params.setMargins(margin, 0, 0, 0)
                it.layoutParams = params
                it.setColorFilter(ContextCompat.getColor(context, R.color.white))
                it.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
            }
        }
    }
}
