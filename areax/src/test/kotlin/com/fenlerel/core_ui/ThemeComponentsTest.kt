package com.fenlerel.core_ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.components.forms.Picker
import com.fenlerel.core_ui.components.forms.PickerState
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.theme.AreaXTheme
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
                    Picker(items = listOf("1 day", "2 days", "3 days"), state = picker, startIndex = 1)
                }
            }
        }

        compose.onNodeWithText("Themed").assertIsDisplayed()
        compose.onNodeWithText("A title far too long for the narrow box it sits in").assertIsDisplayed()
        compose.waitForIdle()
        assertEquals("2 days", picker.selectedItem)
    }
}
