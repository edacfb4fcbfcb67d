/*
 * Shows the settings page as one RecyclerView whose rows come, by position, from
 * SettingsViewModel: headers, game-service rows with username and avatar, and plain setting rows.
 * A tap goes through settingSelected. It either starts the matching settings or login activity, or
 * shows a fragment in the modal layout. The whole list is rebound on each resume so it picks up
 * changes made on those screens.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.MainDrawerActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.AppThemeSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.AreaXAccountDetailsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.CollectionSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.DataExportActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.HomePageSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.ListSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.NotificationSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.PSNSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.ProfileItemSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.RatingSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.SteamSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveLoginActivity
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.SettingType
import com.valnonix.benjaminwordsworth.area_x.fragments.settings.SupportOptionsFragment
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.SettingsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.GameServiceViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.SettingViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHeaderBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHeaderLargeBinding

/**
 * The settings page of the main screen: the rows of SettingsViewModel (game services, profile,
 * account, info), each opening its settings screen, a service's login when it is not linked.
 */
class SettingsFragment : Fragment() {

    companion object {
        fun newInstance() = SettingsFragment()
    }

    /**
     * The view model is created with the fragment, not obtained from a ViewModelProvider, so it is
     * rebuilt whenever the fragment is recreated.
     */
    private val viewModel = SettingsViewModel()
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads the view model directly on every bind, so no data needs to be handed
        // to it here.
        recyclerView.adapter = SettingsAdapter()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Logins and names may have changed on the screens this page opens.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Resolves a setting to the activity it opens. The support, terms and privacy rows show a
     * fragment instead and yield null, which ends the method before any intent is built.
     */
    private fun settingSelected(setting: SettingType) {
        val context = requireContext()
        val target = when (setting) {
            SettingType.THEME -> AppThemeSettingsActivity::class.java
            SettingType.AREAX -> AreaXAccountDetailsActivity::class.java
            // PSN and Steam open their settings only when linked, otherwise their login screen.
            // The check runs at tap time, so a login made since the row was bound is taken into
            // account.
            SettingType.PSN -> if (viewModel.isLoggedIntoGameService(GameServiceType.PSN)) PSNSettingsActivity::class.java else PSNLoginActivity::class.java
            // Xbox Live always opens its login screen, whether or not it is linked.
            SettingType.XBOX_LIVE -> XboxLiveLoginActivity::class.java
            SettingType.STEAM -> if (viewModel.isLoggedIntoGameService(GameServiceType.STEAM)) SteamSettingsActivity::class.java else SteamLoginActivity::class.java
            SettingType.PROFILE_ITEMS -> ProfileItemSettingsActivity::class.java
            SettingType.LISTS -> ListSettingsActivity::class.java
            SettingType.NOTIFICATIONS -> NotificationSettingsActivity::class.java
            // Collection and completed-game share one settings screen; the EXTRA_LIST_KEY extra
            // added below tells it which list to work on.
            SettingType.COLLECTION, SettingType.COMPLETED_GAME -> CollectionSettingsActivity::class.java
            SettingType.HOME -> HomePageSettingsActivity::class.java
            SettingType.DATA_EXPORT -> DataExportActivity::class.java
            SettingType.RATINGS -> RatingSettingsActivity::class.java
            SettingType.SUPPORT -> {
                // Adding to the back stack lets Back remove the modal fragment again. Both modal
                // fragments use the same back stack name and fragment tag.
                parentFragmentManager.beginTransaction().addToBackStack(MainDrawerActivity.TAG_FILTER_FRAG)
                    .replace(R.id.modal_fragment_layout, SupportOptionsFragment.newInstance(), MainDrawerActivity.TAG_FILTER_FRAG).commit()
                null
            }
            SettingType.TERMS_OF_SERVICE, SettingType.PRIVACY_POLICY -> {
                // Terms of service and privacy policy open the same fragment, created with no
                // argument that tells them apart.
                parentFragmentManager.beginTransaction().addToBackStack(MainDrawerActivity.TAG_FILTER_FRAG)
                    .replace(R.id.modal_fragment_layout, TermsOfServiceFragment.newInstance(), MainDrawerActivity.TAG_FILTER_FRAG).commit()
                null
            }
        } ?: return

        val intent = Intent(context, target)
        // The extra carries the list type's value, e.g. UserListType.COMPLETED.value for the
        // completed-game row; other settings get no extra.
        if (setting == SettingType.COMPLETED_GAME) intent.putExtra("EXTRA_LIST_KEY", UserListType.COMPLETED.value)
        if (setting == SettingType.COLLECTION) intent.putExtra("EXTRA_LIST_KEY", UserListType.COLLECTION.value)
        startActivity(intent)
    }

    /**
     * The adapter is inner so it can read viewModel and call settingSelected. Its positions map
     * one to one onto viewModel.itemTypes.
     */
    inner class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class HeaderHolder(val binding: RecyclerItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
        inner class HeaderLargeHolder(val binding: RecyclerItemHeaderLargeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = viewModel.itemTypes.size

        /**
         * The view type is the item type's value, which onCreateViewHolder matches against the
         * SettingsViewModel.ViewType values.
         */
        override fun getItemViewType(position: Int) = viewModel.itemTypes[position].value

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                SettingsViewModel.ViewType.HEADER.value -> HeaderHolder(RecyclerItemHeaderBinding.inflate(inflater, parent, false))
                SettingsViewModel.ViewType.HEADER_LARGE.value -> HeaderLargeHolder(RecyclerItemHeaderLargeBinding.inflate(inflater, parent, false))
                // Any view type other than the two headers and the game service gets a plain
                // setting row.
                SettingsViewModel.ViewType.GAME_SERVICE.value -> GameServiceViewHolder(inflater.inflate(R.layout.recycler_item_game_service, parent, false))
                else -> SettingViewHolder(inflater.inflate(R.layout.recycler_item_setting, parent, false))
            }
        }

        /**
         * Each holder is filled from the view model by position. Click listeners are set anew on
         * every bind, capturing the setting at that position, so a recycled row never keeps a
         * stale target.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is HeaderHolder -> holder.binding.textView.text = viewModel.title(position)
                is HeaderLargeHolder -> holder.binding.textView.text = viewModel.title(position)
                is GameServiceViewHolder -> {
                    // The service gives the username and avatar. The setting at the same position
                    // gives the icon and the click target.
                    val service = viewModel.gameService(position)
                    val setting = viewModel.settingAtPosition(position)
                    holder.gameServiceTextView.text = viewModel.title(position)
                    holder.gameServiceImageView.setImageResource(setting.iconResourceId())
                    holder.usernameTextView.text = viewModel.usernameForGameService(service)
                    holder.avatarImageView.setImageBitmap(viewModel.avatarForGameService(service))
                    holder.itemView.setOnClickListener { settingSelected(setting) }
                }
                is SettingViewHolder -> {
                    val setting = viewModel.settingAtPosition(position)
                    holder.titleTextView.text = setting.title()
                    holder.iconImageView.setImageResource(setting.iconResourceId())
                    holder.itemView.setOnClickListener { settingSelected(setting) }
                }
            }
        }
    }
}
