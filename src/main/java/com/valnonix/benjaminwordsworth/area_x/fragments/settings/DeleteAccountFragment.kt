/*
 * Lets a signed-in user delete their account in one of two ways. They can type a password, which
 * is sent through a DeleteUserTask, or confirm a dialog that hands the request to the hosting
 * activity for deletion with Google. While the password request runs, the fragment shows a spinner
 * and blocks touches on the host window. On success it logs the user out; on failure it restores
 * input and shows an alert. The view binding is set in onCreateView, and the listener is held only
 * between onAttach and onDetach.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.settings

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.settings.DeleteUserTask
import com.valnonix.benjaminwordsworth.databinding.FragmentDeleteAccountBinding
import kotlin.jvm.JvmStatic

class DeleteAccountFragment: Fragment() {
    interface DeleteAccountFragmentListener {
        fun deleteAccountWithGoogle()
    }

    private val networkCoordinator = NetworkCoordinator()
    private var listener: DeleteAccountFragmentListener? = null
    private var viewBinding: FragmentDeleteAccountBinding? = null
    /**
     * Non-null accessor over viewBinding; it throws if read before onCreateView has set the
     * binding.
     */
    private val binding: FragmentDeleteAccountBinding get() = this.viewBinding!!

    companion object {
        @JvmStatic
        fun newInstance(): DeleteAccountFragment {
            return DeleteAccountFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        binding.title.typeface =  Typeface.createFromAsset(requireContext().getAssets(), "Montserrat-Bold.ttf")
        binding.warning.typeface =  Typeface.createFromAsset(requireContext().getAssets(), "Montserrat-SemiBold.ttf")
        binding.info.typeface =  Typeface.createFromAsset(requireContext().getAssets(), "Montserrat-Regular.ttf")
        binding.googleBtnTitle.typeface =  Typeface.createFromAsset(requireContext().getAssets(), "Montserrat-SemiBold.ttf")
        binding.deleteButton.typeface =  Typeface.createFromAsset(requireContext().getAssets(), "Montserrat-SemiBold.ttf")
        binding.orTextView.typeface =  Typeface.createFromAsset(requireContext().getAssets(), "Montserrat-Regular.ttf")

        binding.deleteButton.setOnClickListener { deleteWithPassword() }
        binding.googleBtn.setOnClickListener { deleteWithGoogle() }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: a host activity that does not implement the interface leaves listener null,
        // so the Delete button in the Google dialog then does nothing.
        listener = context as? DeleteAccountFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun deleteWithPassword() {
        // An empty field sets an error message and stops here; a non-empty value clears any
        // earlier error before the delete request is sent.
        if (binding.passwordField.value().isEmpty()) {
            binding.passwordField.errorText = requireContext().getString(R.string.login_ax_invalid_password)
            return
        }
        binding.passwordField.errorText = ""
        deleteAccount(password = binding.passwordField.value())
    }

    private fun deleteAccount(password: String) {
        val userId = LoggedInUser.user.id
        // An empty password or an empty user id returns before the view is disabled, so the screen
        // stays usable.
        if (password.isEmpty() || userId.isEmpty()) return
        enableView(false)
        // Captured before the asynchronous call so the callback can still clear the touch block
        // after the fragment is detached, when requireActivity would throw.
        val hostWindow = requireActivity().window
        DeleteUserTask(userId, password).execute(networkCoordinator) { success ->
            if (success) {
                // On success the user is logged out; touches are not re-enabled in this branch.
                LoggedInUser.logout(true)
            } else if (!isAdded) {
                hostWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                enableView(true)
                displayAlert(getString(R.string.delete_account_failed_title), getString(R.string.delete_account_failed_message))
            }
        }
    }

    private fun deleteWithGoogle() {
        if (LoggedInUser.user.id.isEmpty()) return
        // Confirmation dialog: only the Delete button forwards to the listener, while Cancel just
        // dismisses it.
        val alert = AlertDialog.Builder(requireContext(), ThemeHelper.currentWarningAlertTheme)
            .setTitle(getString(R.string.delete_account))
            .setMessage(R.string.delete_account_warning)
        alert.setNegativeButton(getString(R.string.cancel), null)
        alert.setPositiveButton(getString(R.string.delete), DialogInterface.OnClickListener { _, _ ->
            listener?.deleteAccountWithGoogle()
        })
        alert.show()
    }

    /**
     * Toggles a busy state. False shows the spinner and sets FLAG_NOT_TOUCHABLE on the host window
     * so no touch reaches it; true reverses both.
     */
    private fun enableView(enable: Boolean) {
        if (enable) {
            binding.loadingSpinner.visibility = View.INVISIBLE
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.loadingSpinner.visibility = View.VISIBLE
            requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
