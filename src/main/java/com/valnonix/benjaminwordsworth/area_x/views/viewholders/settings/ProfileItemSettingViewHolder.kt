/*
 * Caches the views of a profile item settings row (title, checkbox, delete controls and reorder
 * handle) and lets callers show or hide the delete controls together.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class ProfileItemSettingViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val titleTextView: TextView = v.findViewById(R.id.title_text_view)
    val checkBox: CheckBox = v.findViewById(R.id.checkbox)
    val deleteButton: Button = v.findViewById(R.id.delete_button)
    val deleteImageView: ImageView = v.findViewById(R.id.delete_image_view)
    val reorderImageView: ImageView = v.findViewById(R.id.reorder_image_view)

    init {
        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
    }

    /**
     * Sets the delete button and its icon to the same visibility. GONE frees their layout space,
     * unlike INVISIBLE: canDelete(false) collapses both, and canDelete(true) shows both.
     */
    fun canDelete(delete: Boolean) {
        deleteButton.visibility = if (delete) View.VISIBLE else View.GONE
        deleteImageView.visibility = if (delete) View.VISIBLE else View.GONE
    }
}
