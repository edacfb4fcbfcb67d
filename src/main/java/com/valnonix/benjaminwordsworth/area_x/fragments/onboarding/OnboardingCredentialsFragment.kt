/*
 * Collects a username, email and password for sign-up, or only a username for Google sign-up, and
 * hands them to the host activity. The arguments carry an OnboardingBundle that onCreate reads.
 * onCreateView then prefills fields from it, falling back to view-model defaults, sets fonts and
 * pads the scroll view. The two buttons validate the fields, show per-field errors, hide the
 * keyboard and forward the values to listener. onAttach sets listener only when the host
 * implements the interface, and onDetach clears it.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.viewmodels.login.AreaXSignUpViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.login.AreaXSignUpViewModelFactory
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.OnboardingBundle
import com.valnonix.benjaminwordsworth.databinding.FragmentOnboardingCredentialsBinding

class OnboardingCredentialsFragment : Fragment() {
    private val viewModel: AreaXSignUpViewModel by viewModels { AreaXSignUpViewModelFactory(LoggedInUserCoordinator()) }
    private var viewBinding: FragmentOnboardingCredentialsBinding? = null
    /**
     * Throws if used while viewBinding is null, so it is only valid from onCreateView onward.
     */
    private val binding get() = viewBinding!!
    /**
     * onCreateView reads this, so the fragment needs arguments, as newInstance supplies, for it to
     * be initialised.
     */
    lateinit var bundle: OnboardingBundle
    var listener: OnboardingCredentialsFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or wrongly typed argument falls back to a default-constructed
            // OnboardingBundle.
            bundle = (it.getSerializable(ARG_BUNDLE) as? OnboardingBundle) ?: OnboardingBundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentOnboardingCredentialsBinding.inflate(inflater, container, false)

        binding.usernameField.binding.userInput.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        binding.passwordField.binding.userInput.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        binding.emailField.binding.userInput.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")

        binding.titleTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-Bold.ttf")
        binding.andTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")
        binding.orTextView.typeface = Typeface.createFromAsset(requireContext().assets, "Montserrat-SemiBold.ttf")

        // Prefill username with bundle value or default value
        if(!bundle.username.isNullOrEmpty()){
            // A null or empty bundle username falls back to the view model's prefill, and so does
            // the email below.
            binding.usernameField.binding.userInput.setText(bundle.username)
        }else{
            binding.usernameField.binding.userInput.setText(viewModel.prefillUsername())
        }

        // Prefill email with bundle value or default value
        if(!bundle.email.isNullOrEmpty()){
            binding.emailField.binding.userInput.setText(bundle.email)
        }else{
            binding.emailField.binding.userInput.setText(viewModel.prefillEmail())
        }

        binding.continueButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-SemiBold.ttf")
        binding.continueButton.setOnClickListener { signUpWithEmail() }

        binding.googleBtn.setOnClickListener { signUpWithGoogle() }

        // Scroll padding should also always be at least the height of the navigation bar
        val currentPaddingBottom = binding.scrollView.paddingBottom
        val navBarHeight = LayoutUtility.getNavBarHeight(requireContext())
        // For example, padding 16 and a nav bar of 48 give 48, while padding 60 and a nav bar of
        // 48 keep 60.
        val paddingBottom = maxOf(currentPaddingBottom, navBarHeight)
        // Set the padding
        binding.scrollView.setPadding(
            binding.scrollView.paddingLeft, binding.scrollView.paddingTop, binding.scrollView.paddingRight,
            paddingBottom
        )

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingCredentialsFragmentListener) {
            // If the host does not implement the interface, listener stays null: clicks still
            // validate but notify no one.
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun signUpWithEmail(){
        // A flag is used instead of returning early so that every invalid field shows its error in
        // the same pass.
        var validated = true

        // Validate email
        if(!viewModel.isEmailValid(binding.emailField.value())){
            binding.emailField.errorText = requireContext().getString(R.string.signup_ax_invalid_email)
            validated = false
        }else{
            // An empty string clears any error left from an earlier attempt.
            binding.emailField.errorText = ""
        }

        // Validate username
        if(binding.usernameField.value().trim().isEmpty()){
            // The username is trimmed before the check, so "   " fails but " a " passes and is
            // sent untrimmed.
            binding.usernameField.errorText = requireContext().getString(R.string.signup_ax_invalid_username)
            validated = false
        }else{
            binding.usernameField.errorText = ""
        }

        // Validate password
        // 6 is hard coded minimum password length
        if(binding.passwordField.value().length < 6){
            // The length counts every character, spaces included: 5 characters fail and 6 pass.
            // The same 6 is put into the message.
            binding.passwordField.errorText = java.lang.String.format(requireContext().getString(R.string.signup_ax_invalid_password), 6)
            validated = false
        }else{
            binding.passwordField.errorText = ""
        }

        // Return if any field failed validation
        if(!validated) return

        // Hide the keyboard
        closeKeyboard()

        // Notify the listener
        listener?.signUpUser(binding.usernameField.value(), binding.emailField.value(), binding.passwordField.value())
    }

    private fun signUpWithGoogle(){
        // Only the username is required here. Errors on email and password are cleared below
        // because this path does not use them.
        var validated = true

        // Validate username
        if(binding.usernameField.value().trim().isEmpty()){
            binding.usernameField.errorText = requireContext().getString(R.string.signup_ax_invalid_username)
            validated = false
        }else{
            binding.usernameField.errorText = ""
        }

        // Remove any error text
        binding.emailField.errorText = ""
        // Clears errors that an earlier email sign-up attempt may have left.
        binding.passwordField.errorText = ""

        // Return if any field failed validation
        if(!validated) return

        // Hide the keyboard
        closeKeyboard()

        // Notify the listener
        listener?.signUpUserWithGoogle(binding.usernameField.value())
    }

    fun closeKeyboard() {
        // Hide the keyboard
        val view = requireActivity().currentFocus
        // Does nothing when no view in the activity has focus, since there is then no window token
        // to pass.
        if (view != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The host activity implements this to receive the validated values. The values are sent only
     * after validation passes.
     */
    interface OnboardingCredentialsFragmentListener {
        fun signUpUser(username: String, email: String, password: String)
        fun signUpUserWithGoogle(username: String)
    }

    companion object {
        const val ARG_BUNDLE = "bundle"

        @JvmStatic
        fun newInstance(bundle: OnboardingBundle) =
            OnboardingCredentialsFragment().apply {
                arguments = Bundle().apply {
                    // The bundle is stored under ARG_BUNDLE, which onCreate reads back with
                    // getSerializable.
                    putSerializable(ARG_BUNDLE, bundle)
                }
            }
    }
}
