/*
 * Chooses the app's theme and reads values from the current theme. currentTheme drives both
 * alert-style getters and applyUserSelectedTheme, which passes it to applyTheme to set a style on
 * the context. The two themeAttributeTo helpers read from whatever theme the context holds when
 * they are called.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue

import androidx.appcompat.app.AppCompatActivity

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.settings.AppTheme

@SuppressLint("ResourceType")
object ThemeHelper {

    val currentTheme: AppTheme
    /**
     * The getter is always DARK, so the alert getters and applyUserSelectedTheme always take the
     * dark branch. It is renamed on the JVM because its default name would clash with the
     * getCurrentTheme() method below.
     */
    @JvmName("currentThemeValue") get() = AppTheme.DARK

    val currentAlertTheme: Int
        @JvmName("currentAlertThemeValue") get() = if (currentTheme == AppTheme.DARK) R.style.AlertDialogThemeDark else R.style.AlertDialogThemeLight

    val currentWarningAlertTheme: Int
        @JvmName("currentWarningAlertThemeValue") get() = if (currentTheme == AppTheme.DARK) R.style.AlertWarningDialogThemeDark else R.style.AlertWarningDialogThemeLight

    // The same values for callers that ask for them by method.
    fun getCurrentTheme(): AppTheme = currentTheme
    fun getCurrentAlertTheme(): Int = currentAlertTheme
    fun getCurrentWarningAlertTheme(): Int = currentWarningAlertTheme


    fun applyUserSelectedTheme(activity: AppCompatActivity) {
        applyTheme(currentTheme, activity)
    }

    fun applyUserSelectedTheme(context: Context) {
        applyTheme(currentTheme, context)
    }

    fun applyTheme(theme: AppTheme, context: Context) {

        // setTheme does not restyle views that already exist, so this must run before the context
        // inflates its layout.
        when (theme) {

            AppTheme.LIGHT -> {
                context.setTheme(R.style.AppTheme)
            }
            AppTheme.DARK -> {
                context.setTheme(R.style.Theme_DarkMode)
            }
            else -> {
            }

        }
    }

    fun themeAttributeToColor(themeAttributeId: Int, context: Context, defaultValue: Int): Int {
        val colorAttr = TypedValue()
        // With resolveRefs set to true, references are followed, and resourceId is 0 only when the
        // attribute holds a literal color.
        val resolved = context.theme.resolveAttribute(themeAttributeId, colorAttr, true)
        // For a literal color this returns data, but for a color resource it returns the resource
        // id itself rather than the color. When the theme lacks the attribute, defaultValue is
        // returned.
        return if (resolved) {

            // Случай, когда значением атрибута является константа цвета
            if (colorAttr.resourceId == 0) {
                colorAttr.data;
            }

            // Случай, когда значением атрибута является ресурс цвета (R.color.x)
            else { colorAttr.resourceId }
        }

        else { defaultValue }
    }

    fun themeAttributeToDimen(themeAttributeId: Int, context: Context): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(themeAttributeId))
        // Index 0 is used because only one attribute was requested. The size is rounded to whole
        // pixels, and 0 is returned when the attribute is missing.
        val dimen =  attrs.getDimensionPixelSize(0, 0)
        // Recycling returns the TypedArray for reuse, so it must not be read after this line.
        attrs.recycle()
        return dimen
    }

}
