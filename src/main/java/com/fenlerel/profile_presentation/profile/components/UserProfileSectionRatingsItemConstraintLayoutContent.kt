/*
 * Lays out one profile ratings item inside a ConstraintLayout scope: an optional cropped
 * background image, an optional icon and an optional single-line centred title. The class holds
 * every input, and its invoke composable resets the scope, creates three references and places
 * each visible child with a constrain block chosen from the position settings. The title's anchor
 * depends on what else was placed: a top background comes first, then the icon, then a default
 * block. At the end, the helpers hash captured before the reset is compared with the current one,
 * and onHelpersChanged fires if they differ.
 */
package com.fenlerel.profile_presentation.profile.components

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.fenlerel.core_ui.components.lists.model.BackgroundPosition
import com.fenlerel.core_ui.components.lists.model.IconPosition
import com.fenlerel.core_ui.components.lists.model.TitlePosition
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.extensions.toColor
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.core_ui.theme.Fonts

import kotlinx.coroutines.Dispatchers

/**
 * Each instance wraps one ConstraintLayoutScope, and invoke changes that scope by resetting it and
 * creating references in it, so the scope is rebuilt on every run.
 */
private class UserProfileSectionRatingsItemConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: Function0<Unit>,
    private val backgroundUrl: String,
    private val backgroundBitmap: Bitmap?,
    private val backgroundPosition: BackgroundPosition,
    private val cacheImages: Boolean,
    private val iconPosition: IconPosition,
    private val iconDp: Pair<Dp, Dp>,
    private val icon: Int,
    private val titlePosition: TitlePosition,
    private val titleColor: String?,
    private val colors: AreaXColors,
    private val title: String,
) {
  @Composable
  operator fun invoke() {
    // Read before reset so the check at the end can tell whether this composition changed the
    // helpers.
    val helpersHashCode: Int = scope.helpersHashCode
    // Clearing the scope lets createRefs start from a fresh set of references on each
    // recomposition.
    scope.reset()
    val scope: ConstraintLayoutScope = this.scope
    // All three references are created even when a child is hidden, so the destructuring order
    // stays the same: background, icon, title.
    val refs = scope.createRefs()
    val backgroundRef: ConstrainedLayoutReference = refs.component1()
    val iconRef: ConstrainedLayoutReference = refs.component2()
    val titleRef: ConstrainedLayoutReference = refs.component3()
    // A background exists if the URL has non-whitespace text or a bitmap is given; for example, a
    // URL of spaces with a null bitmap gives false, and then the title can never anchor to the
    // background.
    val hasBackground: Boolean = !backgroundUrl.isBlank() || backgroundBitmap != null
    if (hasBackground) {
      // Keyed on the position, so the same block is reused across recompositions until the
      // position changes.
      val constrainBlock: ConstrainScope.() -> Unit = remember(backgroundPosition) {
        BackgroundConstrainBlock(backgroundPosition)
      }
      val backgroundModifier: Modifier = with(scope) { Modifier.constrainAs(backgroundRef, constrainBlock) }
      // A remote URL takes precedence over a local bitmap
      if (!backgroundUrl.isBlank()) {
        val context: Context = LocalContext.current
        // The URL serves as both the memory and the disk cache key, cacheImages switches both
        // cache policies together, and loading is dispatched to Dispatchers.IO.
        val request: ImageRequest = ImageRequest.Builder(context).data(backgroundUrl).dispatcher(Dispatchers.IO).memoryCacheKey(backgroundUrl).diskCacheKey(backgroundUrl).diskCachePolicy(if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED).memoryCachePolicy(if (cacheImages) CachePolicy.ENABLED else CachePolicy.DISABLED).build()
        AsyncImage(
            model = request,
            contentDescription = "",
            modifier = backgroundModifier,
            contentScale = ContentScale.Crop,
        )
      } else if (backgroundBitmap != null) {
        // The bitmap goes through a Coil painter so that both paths draw with the same
        // constrained, cropped modifier.
        val painter: AsyncImagePainter = rememberAsyncImagePainter(backgroundBitmap)
        Image(
            painter = painter,
            contentDescription = "",
            modifier = backgroundModifier,
            contentScale = ContentScale.Crop,
        )
      }
    }
    val hasIcon: Boolean = iconPosition != IconPosition.HIDDEN
    if (hasIcon) {
      val iconModifier: Modifier
      // Any visible position other than TOP_RIGHT or TOP_LEFT falls through to the default block.
      if (iconPosition == IconPosition.TOP_RIGHT) {
        // Keyed on the width and height pair, so a new pair rebuilds the block.
        val constrainBlock_1: ConstrainScope.() -> Unit = remember(iconDp) { IconTopRightConstrainBlock(iconDp) }
        iconModifier = with(scope) { Modifier.constrainAs(iconRef, constrainBlock_1) }
      } else if (iconPosition == IconPosition.TOP_LEFT) {
        val constrainBlock_2: ConstrainScope.() -> Unit = remember(iconDp) { IconTopLeftConstrainBlock(iconDp) }
        iconModifier = with(scope) { Modifier.constrainAs(iconRef, constrainBlock_2) }
      } else {
        val constrainBlock_3: ConstrainScope.() -> Unit = remember(iconDp) { IconDefaultConstrainBlock(iconDp) }
        iconModifier = with(scope) { Modifier.constrainAs(iconRef, constrainBlock_3) }
      }
      // FillBounds stretches the drawable to whatever size its constraints give it.
      Image(
          painter = painterResource(icon),
          contentDescription = "",
          modifier = iconModifier,
          contentScale = ContentScale.FillBounds,
      )
    }
    val hasTitle: Boolean = titlePosition != TitlePosition.HIDDEN
    if (hasTitle) {
      // The title is anchored to the background if it sits on top, otherwise to the icon if shown
      val titleModifierBlock: ConstrainScope.() -> Unit
      // If the background is shown at TOP and the icon is also shown, the title anchors to the
      // background, not to the icon.
      if (hasBackground && backgroundPosition == BackgroundPosition.TOP) {
        titleModifierBlock = remember(backgroundRef) { TitleTopConstrainBlock(backgroundRef) }
      } else if (hasIcon) {
        titleModifierBlock = remember(iconRef) { TitleBelowIconConstrainBlock(iconRef) }
      } else {
        // The default block is a single shared value, so it needs no remember.
        titleModifierBlock = TitleDefaultConstrainBlock
      }
      val titleModifier: Modifier = with(scope) { Modifier.constrainAs(titleRef, titleModifierBlock) }
          .wrapContentHeight(Alignment.CenterVertically)
      // toColor receives the theme's primary text colour as its second argument, alongside the
      // optional titleColor string.
      val color: Color = titleColor.toColor(colors.primaryTextColor)
      val fontSize: TextUnit = LocalFontSizes.current.profileItemTitle
      val font: FontFamily = Fonts.defaultFont
      val fontWeight: FontWeight = FontWeight.SemiBold
      val textAlign: TextAlign = TextAlign.Center
      // The title is held to one centred line, using the profile item title size from
      // LocalFontSizes.
      Text(
          text = title,
          modifier = titleModifier,
          color = color,
          fontSize = fontSize,
          fontWeight = fontWeight,
          fontFamily = font,
          textAlign = textAlign,
          maxLines = 1,
      )
    }
    // Notify the layout when helper constraints changed during this composition
    if (scope.helpersHashCode != helpersHashCode) {
      // Runs only when the helpers hash differs from the value read before the reset.
      onHelpersChanged.invoke()
    }
  }
}
