/*
 * Shows a mixed friends list in a RecyclerView: collapsible section headers, centered messages,
 * PlayStation and Xbox friends, and app and Steam users, each bound to its own holder. The private
 * values list is the working copy: updateData replaces it, itemsAdded extends it, and each change
 * submits a snapshot to the AsyncListDiffer. Every row lookup reads the differ's committed list
 * instead. Binding asks viewModel for avatars, presence, last-online text, service links and
 * collapsed state, so viewModel must be set before any header or user row is bound. Row taps and
 * header toggles go to the optional listener.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.friends.FriendsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.HeaderCollapsibleViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.friends.AreaXFriendViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.CenterTextViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNFriendViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemAreaxFriendBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHeaderCollapseBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemTextCenterBinding

/**
 * The config supplies the item comparison the differ uses to work out which rows were inserted,
 * removed or changed between submitted lists.
 */
class FriendsAdapter constructor(asyncDifferConfig: AsyncDifferConfig<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /// Views
    private enum class ViewType(val value: Int) {
        /**
         * These ints are what getItemViewType returns and onCreateViewHolder receives.
         */
        HEADER(0),
        MESSAGE(1),
        USER(2),
        PSN(3),
        /**
         * XBN has no holder of its own and shares the PSN layout.
         */
        XBN(4);

        companion object {
            /**
             * Maps a raw view type back to the enum. An int matching no entry falls back to
             * MESSAGE, so it gets the centered-text layout instead of failing the when below.
             */
            fun type(value: Int): ViewType {
                return values().firstOrNull { it.value == value} ?: MESSAGE
            }
        }
    }

    /// ViewModel
    lateinit var viewModel: FriendsViewModel

    /// Listener
    var listener: FriendsAdapterListener? = null

    /// Values
    private val values: MutableList<Any> = mutableListOf()

    /// Differ
    private val asyncDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig).apply {
        submitList(emptyList())
    }

    /// ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.type(viewType)) {
                ViewType.HEADER -> {
                    val binding: RecyclerItemHeaderCollapseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_header_collapse, parent, false)
                    HeaderCollapsibleViewHolder(binding)
                }

                ViewType.MESSAGE -> {
                    val binding: RecyclerItemTextCenterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_text_center, parent, false)
                    CenterTextViewHolder(binding)
                }

                ViewType.USER -> {
                    val binding: RecyclerItemAreaxFriendBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_areax_friend, parent, false)
                    AreaXFriendViewHolder(binding)
                }

                // Xbox and PlayStation rows share one layout and PSNFriendViewHolder. It is
                // inflated through the inflate extension instead of data binding, unlike the other
                // three types.
                ViewType.PSN, ViewType.XBN -> {
                    val view = parent.inflate(R.layout.recycler_item_psn_friend, false)
                    PSNFriendViewHolder(view, parent.context)
                }
        }
    }

    /**
     * Checks run in order: a FriendsListString becomes HEADER or MESSAGE by its isHeader flag,
     * then PSNUser, then XBLUser. Anything else, including UserConnection and SteamUser, falls
     * through to USER.
     */
    override fun getItemViewType(position: Int): Int {
        // Reads the differ's committed list, not values, because values may already hold rows the
        // differ has not yet dispatched.
        val obj = asyncDiffer.currentList[position]

        if (obj is FriendsListString) {
            return if (obj.isHeader) ViewType.HEADER.value else ViewType.MESSAGE.value
        }

        if (obj is PSNUser) {
            return ViewType.PSN.value
        }

        if (obj is XBLUser) {
            return ViewType.XBN.value
        }

        return ViewType.USER.value
    }

    /// ViewHolder Binding
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = asyncDiffer.currentList[position]

        // Each branch checks both the holder type and the item type, so a mismatched pair binds
        // nothing. The header's click lambda captures the position at bind time, not at click
        // time.
        if (holder is HeaderCollapsibleViewHolder && obj is FriendsListString) {
            val binding: RecyclerItemHeaderCollapseBinding = holder.binding
            binding.title.text = obj.value

            // The chevron points up while the section at this position is collapsed and down while
            // it is expanded.
            if (this.viewModel.isSectionAtPositionCollapsed(position)) {
                binding.collapse.setImageResource(R.drawable.ic_chevron_up)
            } else {
                binding.collapse.setImageResource(R.drawable.ic_chevron_down)
            }

            // Collapse
            binding.collapse.setOnClickListener { listener?.collapseExpandSection(position) }
        } else if (holder is CenterTextViewHolder && obj is FriendsListString) {
            val binding: RecyclerItemTextCenterBinding = holder.binding
            binding.textView.text = obj.value

        } else if (holder is PSNFriendViewHolder) {

            // Xbox rows use xuid as both transition name and imageId. The avatar view passed to
            // selectFriend can then be matched by that name in a shared-element transition.
            if (obj is XBLUser) {
                // Avatar
                holder.imageView.setImageBitmap(viewModel.userAvatar(obj, position = position, fetchIfNull = true))

                ViewCompat.setTransitionName(holder.imageView, obj.xuid)
                holder.imageId = obj.xuid

                holder.nameTextView.text = obj.gamerTag
                holder.presenceView.setOnline(viewModel.isUserOnline(obj))

                holder.subtitleTextView.text = viewModel.lastOnlineText(obj)

                // Hide PS+ Icon
                holder.psPlusImageView.visibility = View.GONE

                // Selection
                holder.itemView.setOnClickListener { listener?.selectFriend(obj, holder.imageView) }

            } else if (obj is PSNUser) {
                // Avatar
                holder.imageView.setImageBitmap(viewModel.userAvatar(obj, position = position, fetchIfNull = true))

                // PlayStation rows key the avatar by accountId but show onlineId as the name, and
                // the PS+ badge follows data.isPlus.
                ViewCompat.setTransitionName(holder.imageView, obj.accountId)
                holder.imageId = obj.accountId

                holder.nameTextView.text = obj.onlineId
                holder.presenceView.setOnline(viewModel.isUserOnline(obj))

                holder.subtitleTextView.text = viewModel.lastOnlineText(obj)

                // Show PS+ Icon
                holder.psPlusImageView.visibility = if (obj.data.isPlus) View.VISIBLE else View.GONE

            // Selection
                holder.itemView.setOnClickListener { listener?.selectFriend(obj, holder.imageView) }
            }
        } else if (holder is AreaXFriendViewHolder) {
            // App connections show the PRO badge only for PremiumTier.PRO, and presence is always
            // hidden.
            if (obj is UserConnection) {
                holder.binding.name.text = obj.username
                holder.binding.proImageView.visibility = if (obj.premiumTier == PremiumTier.PRO) View.VISIBLE else View.GONE

                // Avatar
                val avatarDrawable = viewModel.userAvatarDrawable(user = obj)
                // The avatar is tried in three steps: a ready drawable from the view model, then a
                // bitmap (fetched if absent), then the placeholder. Every path sets an image, so a
                // recycled holder never keeps the previous row's picture.
                if (avatarDrawable != null) {
                    holder.binding.avatarImageView.setImageDrawable(avatarDrawable )
                } else {
                    val avatarBitmap = viewModel.userAvatar(obj, position = position, fetchIfNull = true)
                    if (avatarBitmap != null) {
                        holder.binding.avatarImageView.setImageBitmap(avatarBitmap)
                    } else {
                        holder.binding.avatarImageView.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, R.drawable.ic_avatar_placeholder))
                    }
                }

                // Hide presence
                holder.binding.presenceView.visibility = View.GONE

                // Selection
                holder.itemView.setOnClickListener { listener?.selectFriend(obj, holder.binding.avatarImageView) }

                // Each pair gives a service (its icon comes from iconResource(true)) and the label
                // text shown beside it.
                val extras = viewModel.serviceConnections(obj)

                // Binding 1
                if (obj.connectionType == ConnectionType.FOLLOWING && extras.isNotEmpty()) {
                    val pair = extras[0]
                    holder.binding.service1.visibility = View.VISIBLE
                    holder.binding.serviceIcon1.setImageResource(pair.first.iconResource(true))
                    holder.binding.serviceName1.text = pair.second
                } else {
                    holder.binding.service1.visibility = View.GONE
                }

                // Binding 2
                if (obj.connectionType == ConnectionType.FOLLOWING && extras.size > 1) {
                    val pair = extras[1]
                    holder.binding.service2.visibility = View.VISIBLE
                    holder.binding.serviceIcon2.setImageResource(pair.first.iconResource(true))
                    holder.binding.serviceName2.text = pair.second
                } else {
                    holder.binding.service2.visibility = View.GONE
                }

                // Binding 3
                if (obj.connectionType == ConnectionType.FOLLOWING && extras.size > 2) {
                    val pair = extras[2]
                    holder.binding.service3.visibility = View.VISIBLE
                    holder.binding.serviceIcon3.setImageResource(pair.first.iconResource(true))
                    holder.binding.serviceName3.text = pair.second
                } else {
                    holder.binding.service3.visibility = View.GONE
                }
            } else if (obj is SteamUser) {
                // Steam rows set the bitmap straight from the view model with no drawable or
                // placeholder fallback, unlike the connection branch above.
                holder.binding.name.text = obj.personaName
                holder.binding.avatarImageView.setImageBitmap(viewModel.userAvatar(obj, position = position, fetchIfNull = true))

                // Hide Underlying Stuff
                holder.binding.presenceView.visibility = View.GONE
                // This holder is shared with UserConnection rows, so the service slots, presence
                // and PRO badge are hidden explicitly in case a recycled view left them visible.
                holder.binding.service1.visibility = View.GONE
                holder.binding.service2.visibility = View.GONE
                holder.binding.service3.visibility = View.GONE
                holder.binding.proImageView.visibility = View.GONE

                holder.itemView.setOnClickListener { listener?.selectFriend(obj, holder.binding.avatarImageView) }
            }
        }
    }

    /**
     * Counted from the same committed list that getItemViewType and onBindViewHolder index, so
     * positions always agree.
     */
    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    /// Replace Data
    fun updateData(items: List<Any>) {
        // The list is replaced in place, and the replacement becomes the base that later
        // itemsAdded calls append to.
        values.clear()
        values.addAll(items)

        // A copy is submitted, and the rows are refreshed once the differ has committed it.
        asyncDiffer.submitList(values.toList()) { notifyDataSetChanged() }
    }

    /// Add Data
    fun itemsAdded(newItems: List<Any>) {

        // An empty batch changes nothing, and returning early skips a needless diff.
        if (newItems.isEmpty()) return

        // last() throws on an empty list, so updateData must have supplied at least one row first.
        // Any trailing FriendsListString is dropped, header or message: [header, a, b, message]
        // plus [c, d] becomes [header, a, b, c, d].
        if (values.last() is FriendsListString) {
            // remove loader
            values.removeLast()
        }

        values.addAll(newItems)

        // There is no completion callback here. The differ reports the removal and insertions
        // through AdapterListUpdateCallback, so only the changed rows animate.
        asyncDiffer.submitList(values.toList())
    }
}
