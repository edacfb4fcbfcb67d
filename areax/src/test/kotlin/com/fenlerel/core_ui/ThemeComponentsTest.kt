/*
 * Renders theme and component pieces in a Robolectric ComponentActivity and inspects them through
 * an empty Compose rule, which finds the content set on that activity. The first test draws themed
 * text, an AutoResizeText too long for its box, and a Picker. The second compares the heights of
 * two AutoSizeText nodes before and after one node's text changes. The third screenshots the
 * game-of-the-year card with and without its wreath icons. The last two use native graphics mode,
 * so text is measured and pixels are drawn for real.
 */
package com.fenlerel.core_ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.components.forms.Picker
import com.fenlerel.core_ui.components.forms.PickerState
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.components.lists.model.IconPosition
import com.fenlerel.core_ui.theme.AreaXTheme
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.profile.components.UserProfileSectionGotyItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.AutoSizeText

@RunWith(RobolectricTestRunner::class)
class ThemeComponentsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun themeDrawsTextWithFontsAndPickerSelectsStartItem() {
        val picker = PickerState()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AreaXTheme {
                Column {
                    Text("Themed", color = LocalAreaXColors.current.primaryTextColor, fontFamily = Fonts.defaultFont)
                    AutoResizeText(
                        text = "A title far too long for the narrow box it sits in",
                        fontSizeRange = FontSizeRange(min = 8.sp, max = 30.sp),
                        modifier = Modifier.width(80.dp),
                        maxLines = 1,
                    )
                    // startIndex 1 picks "2 days" from the list, which the assertion below reads
                    // once composition settles.
                    Picker(items = listOf("1 day", "2 days", "3 days"), state = picker, startIndex = 1)
                }
            }
        }

        compose.onNodeWithText("Themed").assertIsDisplayed()
        compose.onNodeWithText("A title far too long for the narrow box it sits in").assertIsDisplayed()
        compose.waitForIdle()
        assertEquals("2 days", picker.selectedItem)
    }

    /** A title shrunk to fit its box is drawn at the asked size again once its text changes to one that fits. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAutoSizeTextDrawsANewTextThatFitsAtTheAskedSize() {
        // State read inside setContent, so assigning it later recomposes the "changed" text.
        var title by mutableStateOf("A title far too long for the narrow box it sits in")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AreaXTheme {
                Column {
                    // The "fresh" text shows "Short" from the start and serves as the height
                    // reference at 20.sp.
                    listOf("changed" to title, "fresh" to "Short").forEach { (tag, text) ->
                        AutoSizeText(
                            modifier = Modifier.width(80.dp).testTag(tag),
                            text = text,
                            color = LocalAreaXColors.current.primaryTextColor,
                            fontSize = 20.sp,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
        // Height in pixels of the tagged node's layout.
        fun height(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().size.height

        compose.waitForIdle()
        // The long title has been shrunk to fit one line within 80.dp, so it is shorter than the
        // reference.
        assertTrue(height("changed") < height("fresh"))
        title = "Short"
        compose.waitForIdle()
        assertEquals(height("fresh"), height("changed"))
    }

    /** The laurels drawn over a profile's game-of-the-year card flank it: its middle looks as it does without them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theGameOfTheYearWreathsLeaveTheCardsMiddleUncovered() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each pass replaces the activity's content, then reads the card's bounds anew and keeps
        // three pixels from the screenshot.
        val middle = listOf(IconPosition.STANDARD, IconPosition.HIDDEN).map { icons ->
            activity.setContent { AreaXTheme { UserProfileSectionGotyItem(Modifier.size(130.dp, 120.dp).testTag("goty"), iconPosition = icons, cacheImages = false) {} } }
            val card = compose.onNodeWithTag("goty").fetchSemanticsNode().boundsInWindow
            val decor = activity.window.decorView
            // Draws the whole window into a bitmap so actual pixels can be compared.
            val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
            // Samples at 30, 50 and 70 percent across the card's width, on its vertical centre.
            listOf(0.3f, 0.5f, 0.7f).map { shot.getPixel((card.left + card.width * it).toInt(), card.center.y.toInt()) }
        }
        // middle[0] comes from the STANDARD pass and middle[1] from the HIDDEN one.
        assertEquals(middle[1], middle[0])
    }
}
