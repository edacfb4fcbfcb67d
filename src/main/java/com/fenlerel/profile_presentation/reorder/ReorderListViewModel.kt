/*
 * Drives the list-reordering screen: it sets the list title, loads games for the given ids, then
 * handles save and alert-dismiss events. A save sends the reordered ids to the reorder use case,
 * then either emits a navigate-up event or sets an error alert. Instances are built through an
 * assisted-injection factory wrapped for ViewModelProvider.
 */
package com.fenlerel.profile_presentation.reorder

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameImageType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.profile_domain.use_case.reorder.ReorderListUseCases
import com.fenlerel.profile_presentation.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ReorderListViewModel @AssistedInject constructor(
    private val gameImageApi: GameImageApi,
    private val useCases: ReorderListUseCases,
    @Assisted val listId: String,
    @Assisted val listType: UserListType,
    @Assisted val gameIds: List<String>,
    @Assisted val platform: Platform
) : ViewModel() {
    /**
     * Replaced wholesale through copy so Compose observers recompose; only this class can assign
     * it.
     */
    var state by mutableStateOf(ReorderListState())
        private set

    /**
     * Filled once by the init coroutine from the gameIds passed in.
     */
    var games by mutableStateOf(emptyList<Game>())

    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends until the screen
     * collects the event; receiveAsFlow delivers each event to one collector only.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // The title is set synchronously, before the games load, so it can show while isLoading is
        // still true.
        state = state.copy(title = useCases.listName(listId, listType))

        viewModelScope.launch {
            games = useCases.games(gameIds)
            state = state.copy(isLoading = false)
        }
    }

    fun onEvent(event: ReorderListEvent) {
        // isLoading starts true, so events are dropped until the games arrive, and a second save
        // press while one is running is ignored.
        if (state.isLoading) return

        when (event) {
            is ReorderListEvent.SaveOrderPressed -> {
                state = state.copy(isLoading = true)
                viewModelScope.launch {
                    // The new order comes from the event's games, not from the games field, and
                    // only their ids are sent: games [B, A] yield ids ["B", "A"].
                    useCases.reorder(
                        listId,
                        listType,
                        event.games.map { it.id },
                        platform
                    ).onSuccess {
                        state = state.copy(isLoading = false)
                        _uiEvent.send(UIEvent.NavigateUp)
                    }.onFailure {
                        state = state.copy(
                            isLoading = false,
                            errorAlert = UIAlert(
                                title = UIText.StringResource(R.string.reorder_list_failed),
                                message = UIText.StringResource(R.string.please_try_again)
                            )
                        )
                    }
                }
            }
            is ReorderListEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    /**
     * An empty id skips the image API call.
     */
    fun gameCoverUrl(gameId: String): String =
        if (gameId.isEmpty()) ""
        else gameImageApi.url(gameId, GameImageType.COVER.key)

    @AssistedFactory
    interface Factory {
        fun create(listId: String, listType: UserListType, gameIds: List<String>, platform: Platform): ReorderListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            listId: String,
            listType: UserListType,
            gameIds: List<String>,
            platform: Platform
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not checked, so whatever class is requested receives this view
                    // model.
                    return assistedFactory.create(listId, listType, gameIds, platform) as T
                }
            }
        }
    }
}
