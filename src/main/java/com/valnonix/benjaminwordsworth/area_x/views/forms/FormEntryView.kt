/*
 * A form field that inflates a data-bound layout and sets itself as the binding's presenter, so
 * the layout reads hint, errorText and inputType from this view. Each of those setters stores the
 * value and forces an immediate rebind. The XML constructors read the hint from the custom
 * styleable and inputType from the platform attribute, and both go through those same setters.
 * value() returns what the user typed.
 */
package com.valnonix.benjaminwordsworth.area_x.views.forms

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.databinding.FormEntryBinding

class FormEntryView : ConstraintLayout {

    // Form data
    var hint: String = ""
        set(value) {
            field = value
            this.bind()
        }
    var errorText: String = ""
        set(value) {
            field = value
            this.bind()
        }
    /**
     * 8192 is also the fallback in init when the layout gives no inputType.
     */
    var inputType: Int = 8192
        set(value) {
            field = value
            this.bind()
        }

    fun value(): String {
        // A null text gives an empty string.
        return binding.userInput.text?.toString() ?: ""
    }

    // Data binding
    val binding: FormEntryBinding


    /**
     * This constructor never calls init, so hint and inputType keep their defaults until they are
     * set in code.
     */
    constructor(context: Context) : super(context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_entry, this, true)
        binding.presenter = this

        // The error text and the input both use the same font from assets.
        binding.errorTextView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
        binding.userInput.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_entry, this, true)
        binding.presenter = this

        binding.errorTextView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
        binding.userInput.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")

        // init must run after binding is assigned, because the hint and inputType setters call
        // bind(), which uses binding.
        this.init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.form_entry, this, true)
        binding.presenter = this

        binding.errorTextView.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")
        binding.userInput.typeface = Typeface.createFromAsset(context.assets, "Montserrat-Regular.ttf")

        this.init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        // Styleable
        val styleArray = context.theme.obtainStyledAttributes(
            attrs,
            com.valnonix.benjaminwordsworth.R.styleable.FormEntryView, defStyleAttr, 0
        )

        // hint
        try {
            // A missing attribute yields null, which becomes ""; any exception is swallowed and
            // the hint stays unchanged.
            hint = styleArray.getString(0) ?: ""
        } catch (e: Exception) {}

        // Input Type
        val androidStyleArray = intArrayOf(android.R.attr.inputType)
        // android:inputType is a platform attribute, so it is read through its own one-entry
        // array; indexOf therefore gives 0.
        val androidStyleAttributes = context.theme.obtainStyledAttributes(
            attrs,
            androidStyleArray, defStyleAttr, 0
        )

        try {
            // If the attribute is absent, getInt returns 8192; either way the setter rebinds.
            inputType = androidStyleAttributes.getInt(
                androidStyleArray.indexOf(android.R.attr.inputType),
                8192)
        } catch (e: Exception) {}


        // Both arrays are recycled only after every read, and they must not be used afterwards.
        styleArray.recycle()
        androidStyleAttributes.recycle()
    }

    private fun bind() {
        // invalidateAll marks every binding expression dirty and executePendingBindings applies
        // them now instead of on the next frame.
        binding.invalidateAll()
        binding.executePendingBindings()
    }

}
