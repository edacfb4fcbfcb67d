/*
 * Lets the user tick onboarding features in a vertical list, then hands the chosen list to the
 * host when Continue is pressed. The fragment gives a FeatureSelectAdapter every entry of
 * OnboardingFeature.FEATURES together with the bundle's current picks. It gets each toggle back
 * through featureSelected and keeps bundle.selectedFeatures up to date, so Continue always sends
 * the current choice. The binding is created in onCreateView, and onViewCreated depends on running
 * after it.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.onboarding.FeatureSelectAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.OnboardingBundle
import com.valnonix.benjaminwordsworth.databinding.FragmentFeatureSelectBinding

class FeatureSelectFragment : Fragment(), FeatureSelectAdapter.FeatureSelectAdapterListener {

    private var viewBinding : FragmentFeatureSelectBinding? = null
    /**
     * Non-null accessor that throws if it is used before onCreateView has set viewBinding.
     */
    private val binding get() = viewBinding!!

    private lateinit var bundle: OnboardingBundle
    /**
     * Created once per fragment instance, so the same adapter is attached again if the view is
     * recreated.
     */
    private val adapter = FeatureSelectAdapter()
    private var listener: FeatureSelectFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bundle = it.getSerializable(ARG_BUNDLE) as? OnboardingBundle ?: OnboardingBundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewBinding = FragmentFeatureSelectBinding.inflate(inflater, container,false)

        binding.titleTextView.setTypeface(
            Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf"))
        val bottomPadding = binding.buttonLayout.paddingBottom.coerceAtLeast(LayoutUtility.getNavBarHeight(requireContext()))
        binding.buttonLayout.setPadding(
            binding.buttonLayout.paddingLeft, binding.buttonLayout.paddingTop, binding.buttonLayout.paddingRight, bottomPadding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        adapter.updateValues(OnboardingFeature.FEATURES, bundle.selectedFeatures)
        adapter.listener = this

        binding.continueButton.setOnClickListener {
            listener?.onboardingFeaturesSelected(bundle.selectedFeatures)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null when the host does not implement
        // FeatureSelectFragmentListener, and Continue then does nothing.
        listener = context as? FeatureSelectFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Keeps selectedFeatures free of duplicates and builds a new list on each change. Starting
     * from [A], selecting B gives [A, B], selecting A again changes nothing, and deselecting A
     * gives [B]. New picks go to the end, so the list keeps the order in which features were
     * chosen.
     */
    override fun featureSelected(feature: OnboardingFeature, isSelected: Boolean) {
        if (isSelected) {
            if (!bundle.selectedFeatures.contains(feature))
                bundle.selectedFeatures = bundle.selectedFeatures + feature
        }

        if (!isSelected) {
            if (bundle.selectedFeatures.contains(feature))
                bundle.selectedFeatures = bundle.selectedFeatures - feature
        }
    }

    companion object {
        /**
         * newInstance writes the bundle under this key and onCreate reads it back.
         */
        const val ARG_BUNDLE = "onboardingBundle"

        @JvmStatic
        fun newInstance(bundle: OnboardingBundle) = FeatureSelectFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_BUNDLE, bundle)
            }
        }
    }

    /**
     * The attached context implements this to receive the final feature list.
     */
    interface FeatureSelectFragmentListener {
        fun onboardingFeaturesSelected(features: List<OnboardingFeature>)
    }
}
