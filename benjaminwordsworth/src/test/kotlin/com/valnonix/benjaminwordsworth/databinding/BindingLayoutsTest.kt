/*
 * Inflates every generated binding class found next to FormEntryBinding on the test classpath. It
 * also inflates every layout file under src/main/res/layout to look for buttons with no text. Both
 * tests collect all failures before asserting, so one run lists every broken layout. Both inflate
 * under the dark theme so that themed attributes resolve.
 */
package com.valnonix.benjaminwordsworth.databinding

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.valnonix.benjaminwordsworth.area_x.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every binding class inflates its layout: the views it looks up are there with their types, and
 * each data-binding layout reaches its Impl through the app's DataBinderMapperImpl.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private fun bindingClasses(): List<Class<*>> {
        // The directory holding the compiled FormEntryBinding class. The !! calls fail the test at
        // once if that class is not on the classpath.
        val dir = File(javaClass.classLoader!!.getResource("com/valnonix/benjaminwordsworth/databinding/FormEntryBinding.class")!!.toURI()).parentFile
        // Sorted so that failures are reported in a stable order.
        return dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.valnonix.benjaminwordsworth.databinding." + it.removeSuffix(".class")) }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_DarkMode)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var dataBindings = 0
        val classes = bindingClasses()
        for (cls in classes) {
            try {
                // Looks up the static inflate(LayoutInflater, ViewGroup, boolean); a class without
                // one lands in failures.
                val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                // A throwaway parent supplies layout params, and false keeps the view detached
                // from it.
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false)
                // A data binding's runtime class is the generated Impl, whose direct superclass
                // must be the binding class asked for.
                if (binding is ViewDataBinding) {
                    dataBindings++
                    assertEquals(cls, binding.javaClass.superclass)
                    // Runs the binding expressions once, with no variables set.
                    binding.executePendingBindings()
                }
            } catch (e: Throwable) {
                // Reflection wraps errors thrown inside inflate, so the real cause is reported.
                val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
                failures.add("${cls.simpleName}: $cause")
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Floors on the counts catch a scan that finds few or no classes, which would otherwise
        // pass with no failures.
        assertTrue("found ${classes.size} bindings, $dataBindings data bindings", classes.size > 200 && dataBindings > 60)
    }

    /** A button the app's layouts show (not a see-through tap target over an image) carries a word. */
    @Test
    fun everyShownButtonCarriesAWord() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_DarkMode)
        // The layout path is read relative to the test's working directory, and each file name is
        // resolved to its layout id.
        val unlabelled = File("src/main/res/layout").list()!!.sorted().flatMap { name ->
            val id = context.resources.getIdentifier(name.removeSuffix(".xml"), "layout", context.packageName)
            // A button counts as unlabelled when its text is blank and its background is not a
            // fully transparent ColorDrawable. Any other background, or none, gives a null alpha
            // and is counted.
            buttons(LayoutInflater.from(context).inflate(id, FrameLayout(context), false))
                .filter { it.text.isNullOrBlank() && (it.background as? ColorDrawable)?.alpha != 0 }
                .map { "$name: ${context.resources.getResourceEntryName(it.id)}" }
        }
        assertTrue(unlabelled.joinToString("\n"), unlabelled.isEmpty())
    }

    /**
     * CompoundButton extends Button, so it is checked first to leave out check boxes and switches.
     * Groups are walked depth-first.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is CompoundButton -> emptyList()
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
