/*
 * Defines a list-row view made of an icon and a title, inflated through data binding into this
 * ConstraintLayout. All three constructors repeat the same steps: inflate the layout attached to
 * this view, keep the binding, expose its icon and title views as properties, and set the title
 * font from the app's assets. Any change to this setup has to be made in all three constructors.
 */
package com.valnonix.benjaminwordsworth.area_x.views.profileviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.ProfileItemViewBinding

class ProfileItemView : ConstraintLayout {

    /**
     * Binding to the inflated layout; because attachToRoot is true, the inflated views become
     * children of this view.
     */
    var binding: ProfileItemViewBinding

    /**
     * These refer to the same views as binding.iconImageView and binding.titleTextView.
     */
    var iconImageView: ImageView
    var titleTextView: TextView

    /**
     * Used when the view is created in code; the attrs variants are the ones used by XML
     * inflation.
     */
    constructor(context: Context) : super(context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.profile_item_view, this, true)
        iconImageView = binding.iconImageView
        titleTextView = binding.titleTextView
        binding.titleTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets,
                "Montserrat-SemiBold.ttf")

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.profile_item_view, this, true)
        iconImageView = binding.iconImageView
        titleTextView = binding.titleTextView
        binding.titleTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets,
                "Montserrat-SemiBold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.profile_item_view, this, true)
        iconImageView = binding.iconImageView
        titleTextView = binding.titleTextView
        binding.titleTextView.typeface = Typeface.createFromAsset(AppContext.getInstance().assets,
                "Montserrat-SemiBold.ttf")
    }


}
