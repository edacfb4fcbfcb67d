/*
 * Routes a request to add a game to one of the user's lists according to the list's type. addGame
 * caches the cover and then takes one of several paths. It may add the game directly through
 * AddGameToListViewModel. It may open a modal fragment for choosing platforms, rating the game or
 * picking a GOTY entry in R.id.modal_fragment_layout. Or it may show an alert when ratings cannot
 * be offered. addGameToList and displayGameAddedToast form the shared end of the direct-add paths,
 * finishing with a short toast.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameDetailsDisplayUtility
import com.valnonix.benjaminwordsworth.area_x.engine.services.GameService
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.GOTYSelectFragement
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.PlatformSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.RateGameFragment
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.services.configuration.NetworkConfiguration
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.AddGameToListViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class AddGameToListsCoordinator(val isFullScreen: Boolean) {

    val config: NetworkConfiguration = NetworkConfiguration()

    /**
     * fullScreen defaults to the constructor's isFullScreen and is passed on to whichever modal
     * fragment gets shown.
     */
    fun addGame(
        game: Game,
        list: UserList,
        image: Bitmap?,
        fragmentManager: FragmentManager,
        tag: String,
        context: Context,
        viewModel: BaseViewModel,
        fullScreen: Boolean = isFullScreen
    ) {
        val type = list.type
        // Runs for every list type, even when the branch below ends without adding anything.
        CachedValues.cacheGameCover(game.id, image)
        if (type.requiresPlatform()) {
            val helper = UserListsHelper()
            // The third argument tells the helper whether this list type lets the user pick all
            // platforms at once.
            val platforms = helper.platformsForGame(game, type, type.allowsUserToAddToAllPlatform())
            // A null or empty result ends the call silently, with nothing added and no toast.
            if (platforms != null && platforms.isNotEmpty()) {
                // With a single candidate there is nothing to choose, so the game is added for
                // that platform at once.
                if (platforms.size == 1) {
                    addGameToList(game, list, platforms, context)
                } else {
                    // The platforms the user already has for this game in this list type go to the
                    // picker alongside every candidate platform.
                    val userPlatformsForGame = viewModel.userCoordinator.user.platformsForListType(type, game.id)
                    val fragment = PlatformSelectFragment.newInstance(
                        platforms, userPlatformsForGame, "", game,
                        list, type.addToListTitle(), type.allowsMultiSelect(), fullScreen,
                        false
                    )
                    // Replaces whatever is in the modal container, using tag both as the fragment
                    // tag and as the back stack entry name.
                    fragmentManager.beginTransaction()
                        .addToBackStack(tag)
                        .replace(R.id.modal_fragment_layout, fragment, tag)
                        .addToBackStack(null)
                        .commit()
                }
            }
        } else if (type == UserListType.TOP_RATED) {
            val duCoordinator = GameDetailsDisplayUtility(game, viewModel.userTerritory())
            // Rating is offered only when the display utility reports that ratings can be shown
            // for all platforms in the user's territory.
            if (duCoordinator.displayGameRatings(PlatformType.ALL)) {
                val fragment = RateGameFragment.newInstance(game, fullScreen)
                fragmentManager.beginTransaction()
                    .addToBackStack(tag)
                    .replace(R.id.modal_fragment_layout, fragment, tag)
                    .commit()
            } else {
                // The game's name is inserted into the title string's placeholder.
                val title = String.format(context.getString(R.string.rate_game_unable_alert_title), game.name)
                val builder =
                    AlertDialog.Builder(context, ThemeHelper.getCurrentAlertTheme()).setTitle(title)
                        .setMessage(context.getString(R.string.rate_game_unable_alert_message))
                // A null listener means OK just dismisses the dialog.
                builder.setPositiveButton(context.getString(R.string.alert_ok), null)
                builder.show()
            }
        } else if (type == UserListType.CUSTOM) {
            val service = GameService(GameRepo(), NetworkCoordinator())
            val vm = AddGameToListViewModel(game, service)
            // Custom lists take no platform, so the game is added directly and the added toast
            // appears without waiting for any result.
            vm.addGameToCustomList(list)
            displayGameAddedToast(true, context)
        } else if (type == UserListType.GOTY) {
            val fragment = GOTYSelectFragement.newInstance(game, fullScreen)
            fragmentManager.beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.modal_fragment_layout, fragment, tag)
                .commit()
        }
    }

    /**
     * Each call builds a fresh service and view model. The toast depends only on whether platforms
     * is empty: an empty list shows the removed message rather than the added one.
     */
    fun addGameToList(game: Game, list: UserList, platforms: ArrayList<PlatformType>, context: Context) {
        val service = GameService(GameRepo(), NetworkCoordinator())
        val vm = AddGameToListViewModel(game, service)
        vm.platformsSelected(platforms, list.type)
        displayGameAddedToast(platforms.isNotEmpty(), context)
    }

    /**
     * true shows the added message and false shows the removed message, both as short toasts.
     */
    fun displayGameAddedToast(wasAdded: Boolean, context: Context) {
        if (wasAdded) {
            Toast.makeText(context, context.getString(R.string.game_added_to_list_toast), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, context.getString(R.string.game_removed_from_list_toast), Toast.LENGTH_SHORT).show()
        }
    }

}
