/*
 * Shows the avatar step of onboarding. The user either opens an icon-select modal to pick a stock
 * avatar or asks another app for a picture, and a Continue button reports the AVATAR stage as done
 * to the host. The fragment reads an OnboardingBundle from its arguments in onCreate. It only
 * reads that bundle again in reloadView, which runs on every onResume and shows a stock image, a
 * custom bitmap or a placeholder. This fragment never writes to the bundle, and the picker's
 * result goes to the activity rather than back here.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.OnboardingActivity
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingStage
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectType
import com.valnonix.benjaminwordsworth.area_x.interfaces.onboarding.OnboardingStageListener
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.OnboardingBundle

class AvatarSelectFragment : Fragment() {

    /**
     * Set only while attached and only if the host implements OnboardingStageListener; otherwise a
     * Continue click does nothing.
     */
    private var listener: OnboardingStageListener? = null
    /**
     * Assigned only when arguments exist, so the fragment has to be built with newInstance. A
     * missing or wrongly typed entry falls back to an empty OnboardingBundle.
     */
    lateinit var bundle : OnboardingBundle
    /**
     * Both image views are set in onCreateView. reloadView checks stockImageView to learn whether
     * the view exists yet, since onResume can call it at any time.
     */
    lateinit var stockImageView : ImageView
    lateinit var customImageView : ImageView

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
        val view = inflater.inflate(R.layout.fragment_avatar_select, container, false)
        stockImageView = view.findViewById(R.id.stock_image_view)
        customImageView = view.findViewById(R.id.custom_image_view)

        val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
        val uploadTextView = view.findViewById<TextView>(R.id.upload_text_view)
        val selectTextView = view.findViewById<TextView>(R.id.select_text_view)
        val continueButton = view.findViewById<Button>(R.id.continue_button)
        val uploadIconLayout = view.findViewById<RelativeLayout>(R.id.upload_icon_layout)
        val selectIconLayout = view.findViewById<RelativeLayout>(R.id.select_icon_layout)

        uploadTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        selectTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        continueButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")

        titleTextView.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Bold.ttf")

        uploadIconLayout.setOnClickListener { uploadAvatar() }
        selectIconLayout.setOnClickListener { selectAvatar() }
        continueButton.setOnClickListener { listener?.onboardingStageCompleted(OnboardingStage.AVATAR) }

        val buttonLayout = view.findViewById<RelativeLayout>(R.id.button_layout)
        // Bottom padding becomes the larger of the layout's own padding and the navigation bar
        // height, which keeps the button above the bar. For example, 16 px padding with a 48 px
        // bar gives 48, while 60 px padding stays 60.
        val bottomPadding = buttonLayout.paddingBottom.coerceAtLeast(LayoutUtility.getNavBarHeight(requireContext()))
        buttonLayout.setPadding(buttonLayout.paddingLeft, buttonLayout.paddingTop, buttonLayout.paddingRight, bottomPadding)

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingStageListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The preview is rebuilt from the bundle each time the fragment comes back to the
        // foreground, such as after the picker app closes.
        reloadView()
    }

    /**
     * Branches in a fixed priority: a stock avatar wins over a custom bitmap, and with neither set
     * the placeholder appears in the stock view. If both are set, only the stock image shows and
     * the custom view is hidden.
     */
    fun reloadView() {
        // If view has not been initialized, then avoid error message.
        if (!this::stockImageView.isInitialized) {
            return
        }

        val stockSelected = bundle.selectedAvatar
        val bitmap = bundle.selectedBitmap()
        if (stockSelected != null) {
            stockImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), stockSelected.imageResource))
            customImageView.visibility = View.GONE
            stockImageView.visibility = View.VISIBLE
        }
        else if (bitmap != null) {
            customImageView.setImageBitmap(bitmap)
            customImageView.visibility = View.VISIBLE
            stockImageView.visibility = View.GONE
        }
        else {
            stockImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_placeholder_image))
            customImageView.visibility = View.GONE
            stockImageView.visibility = View.VISIBLE
        }
    }

    fun uploadAvatar() {
        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        photoPickerIntent.type = "image/*"
        // Any image-providing app can answer this request. Its result comes back to the activity
        // under request code 100.
        requireActivity().startActivityForResult(photoPickerIntent, OnboardingActivity.TAG_PICK_IMAGE)
    }

    fun selectAvatar() {
        // Replaces whatever is in modal_fragment_layout with the icon picker and slides it up. It
        // goes on the back stack, so Back pops it and restores the previous content.
        val iconFragment = IconSelectFragment.newInstance(0, IconSelectType.AVATAR, true)
        fragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            replace(R.id.modal_fragment_layout, iconFragment, "iconFragTag")
            addToBackStack(null)
            commit()
        }
    }

    companion object {
        /**
         * newInstance stores the bundle under this key and onCreate reads it back, so both must
         * use this constant.
         */
        const val ARG_BUNDLE = "avatar_id"

        @JvmStatic
        fun newInstance(bundle: OnboardingBundle) =
            AvatarSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_BUNDLE, bundle)
                }
            }
    }
}
