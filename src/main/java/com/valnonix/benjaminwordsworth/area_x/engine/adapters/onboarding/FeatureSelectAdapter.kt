/*
 * Shows onboarding features as rows with a title, an icon and a checkbox, and reports checkbox
 * changes to an optional listener. The caller passes the full list and the selected subset to
 * updateValues, which copies both and redraws every row. Binding then ticks a box only when its
 * feature is in that subset.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.onboarding.FeatureSelectViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFeatureSelectBinding

class FeatureSelectAdapter: RecyclerView.Adapter<FeatureSelectViewHolder>() {

    interface FeatureSelectAdapterListener {
        fun featureSelected(feature: OnboardingFeature, isSelected: Boolean)
    }

    var listener: FeatureSelectAdapterListener? = null
    private var features: MutableList<OnboardingFeature> = mutableListOf<OnboardingFeature>()
    private var selectedFeatures: MutableList<OnboardingFeature> = mutableListOf<OnboardingFeature>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureSelectViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerItemFeatureSelectBinding>(LayoutInflater.from(parent.context), R.layout.recycler_item_feature_select, parent, false)
        return FeatureSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeatureSelectViewHolder, position: Int) {
        val feature = features[position]

        holder.binding.title.text = feature.title()
        holder.binding.icon.setImageResource(feature.icon())
        // Detach the old callback first, because this holder may have been recycled from another
        // row. Setting isChecked below would otherwise report a change for the previous row's
        // feature.
        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.binding.checkbox.isChecked = selectedFeatures.contains(feature)
        holder.binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.featureSelected(feature, isChecked)
        }

        // Tapping anywhere on the row flips the checkbox, so featureSelected fires through the
        // same callback as tapping the box.
        holder.itemView.setOnClickListener {
            holder.binding.checkbox.isChecked = !holder.binding.checkbox.isChecked
        }
    }

    override fun getItemCount(): Int {
        return features.size
    }

    fun updateValues(values: List<OnboardingFeature>, selectedValues: List<OnboardingFeature>) {
        features = values.toMutableList()
        selectedFeatures = selectedValues.toMutableList()
        notifyDataSetChanged()
    }
}
