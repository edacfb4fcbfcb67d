/*
 * Holder for a centred text row; when it is created it applies the regular Montserrat font, loaded
 * from the item's assets, to its single text view.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc

import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemTextCenterBinding

class CenterTextViewHolder(val binding: RecyclerItemTextCenterBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.textView.typeface = Typeface.createFromAsset(binding.root.context.assets, "Montserrat-Regular.ttf")
    }

}
