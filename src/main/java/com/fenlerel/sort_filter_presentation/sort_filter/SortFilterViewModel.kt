/*
 * Holds the editable state of a sort and filter screen built from a SortFilterContent, and turns
 * user events into a saved result. The rows and buttons are copied into a Compose state object;
 * onEvent routes each event to a handler that changes rows or flags and then assigns a new state
 * so readers recompose. Subscription status from the purchase repository is watched for the life
 * of viewModelScope and keeps doesUserHavePro current. Saving checks for premium-only choices: a
 * user without pro gets an alert instead of a result, and results go out as one-shot
 * OnSelectionsSaved events through a channel. The sortFilterViewModel composable gets the assisted
 * factory from a Hilt entry point.
 */
package com.fenlerel.sort_filter_presentation.sort_filter

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_domain.model.SortFilterResult
import com.fenlerel.sort_filter_domain.model.SortFilterSaveOption
import com.fenlerel.sort_filter_domain.model.SortFilterSection
import com.fenlerel.sort_filter_domain.model.rules.IndexPath
import com.fenlerel.sort_filter_domain.util.SortFilterRuleEvaluator
import com.fenlerel.sort_filter_presentation.R
import com.fenlerel.tags_domain.model.sort_filter.ListTagsOperator
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.sort_filter_presentation.di.SortFilterViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

class SortFilterViewModel @AssistedInject constructor(
    private val purchaseRepository: PurchaseRepository,
    @Assisted content: SortFilterContent
): ViewModel() {
    /**
     * Mutable so reset can replace it; only its rules are read later, because indexSelected takes
     * rows and buttons from state instead.
     */
    private var content = content
    /**
     * Set by reset and cleared by shouldResetTags, so a caller sees true at most once per reset.
     */
    private var doTagsNeedResetting = false

    var state by mutableStateOf(
        SortFilterState(
            content.rows,
            content.buttons
        )
    )
        private set

    /**
     * A default Channel is rendezvous, so each send suspends in viewModelScope until a collector
     * takes it, and receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<SortFilterUiEvent>()
    val uiEvent: Flow<SortFilterUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Returns the tags row's data when index is below the row count and that row is a
     * SortFilterTags with non-null data; an index past the end, another row type or null data
     * gives an empty tag list with ANY_SELECTED_TAGS.
     */
    fun tagsSortFilterData(
        index: Int
    ): TagsSortFilterData {
        if (state.rows.size > index) {
            ((state.rows[index] as? SortFilterSection.SortFilterTags)?.data?.let {
                return it
            })
        }
        return TagsSortFilterData(
            emptyList(),
            ListTagsOperator.ANY_SELECTED_TAGS
        )
    }

    init {
        viewModelScope.launch {
            // State is replaced only when the status disagrees with the current flag: with the
            // flag true, STANDARD sets it false; with it false, PRO sets it true. Any other status
            // leaves it alone.
            purchaseRepository.liveSubscriptionStatus().asFlow().collect { subscription ->
                if (state.doesUserHavePro && subscription == AreaXSubscription.STANDARD
                    || !state.doesUserHavePro && subscription == AreaXSubscription.PRO) {
                    state = state.copy(
                        doesUserHavePro = subscription == AreaXSubscription.PRO
                    )
                }
            }
        }
    }

    companion object {
         /**
          * The returned factory ignores modelClass and always builds a SortFilterViewModel from
          * the captured content, cast unchecked to T.
          */
         fun provideFactory(
            assistedFactory: Factory,
            content: SortFilterContent,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(content) as T
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(content: SortFilterContent): SortFilterViewModel
    }

    fun onEvent(event: SortFilterEvent) {
        when(event) {
            is SortFilterEvent.OnDismissAlert -> {
                state = state.copy(
                    proSubscriptionAlert = null
                )
            }
            is SortFilterEvent.OnIndexSelected -> {
                indexSelected(event.indexPath)
            }
            is SortFilterEvent.OnSliderValueChanged -> {
                sliderValueChanged(event.value, event.index)
            }
            is SortFilterEvent.OnSliderValueIncremented -> {
                // true steps the slider up by one unit and false steps it down.
                event.incremented.let {
                    if (it) {
                        incrementSlider(event.index)
                    } else {
                        decrementSlider(event.index)
                    }
                }
            }
            is SortFilterEvent.OnSliderOperatorSelected -> {
                sliderOperatorSelected(event.operator, event.index)
            }
            is SortFilterEvent.OnTagsSelected -> {
                updateTagsSortFilterData(event.data, event.index)
            }
            is SortFilterEvent.OnSave -> {
                // Save options other than SAVE and SAVE_NEW_LIST are ignored.
                when(event.option) {
                    SortFilterSaveOption.SAVE -> {
                        save()
                    }
                    SortFilterSaveOption.SAVE_NEW_LIST -> {
                        saveAsNewList()
                    }
                    else -> { }
                }
            }
            is SortFilterEvent.OnSaveDefaultOptions -> {
                // Dismisses the alert, strips premium choices from the rows in place, then sends a
                // SAVE result without running the premium check that save uses.
                onEvent(SortFilterEvent.OnDismissAlert)
                removePremiumSelections()
                viewModelScope.launch {
                    _uiEvent.send(
                        SortFilterUiEvent.OnSelectionsSaved(
                            resultWithoutPremiumSelections(
                                SortFilterSaveOption.SAVE
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Swaps in new content and rows but keeps the subscription flag, alert and updateCounter; the
     * tag flag tells the tags UI to reload.
     */
    fun reset(content: SortFilterContent) {
        this.doTagsNeedResetting = true
        this.content = content
        state = state.copy(
            rows = content.rows,
            buttons = content.buttons
        )
    }

    fun shouldResetTags(): Boolean {
        val result = this.doTagsNeedResetting
        this.doTagsNeedResetting = false

        return result
    }

    private fun save() {
        // Users with pro never see the alert here, since havePremiumOptionsBeenSelected returns
        // false for them.
        if (havePremiumOptionsBeenSelected()) {
            displayPremiumAlert()
        } else {
            viewModelScope.launch {
                _uiEvent.send(
                    SortFilterUiEvent.OnSelectionsSaved(
                        result(SortFilterSaveOption.SAVE)
                    )
                )
            }
        }
    }

    private fun saveAsNewList() {
        // Saving as a new list needs pro whatever is selected.
        if (state.doesUserHavePro) {
            viewModelScope.launch {
                _uiEvent.send(
                    SortFilterUiEvent.OnSelectionsSaved(
                        result(SortFilterSaveOption.SAVE_NEW_LIST)
                    )
                )
            }
        } else {
            displayPremiumAlert()
        }
    }

    private fun indexSelected(indexPath: IndexPath) {
        // Rebuilds content from the current rows and buttons plus the stored rules so the
        // evaluator sees the live selections; only its rows are kept, and state is left untouched
        // when nothing changed.
        val result = SortFilterRuleEvaluator.applyRules(
            SortFilterContent(
                state.rows,
                state.buttons,
                content.rules
            ),
            indexPath
        )

        if (result.didChange) {
            state = state.copy(
                rows = result.content.rows
            )
        }
    }

    /**
     * sliderValue is the thumb's fraction of the range and value the whole number it maps to.
     */
    private fun sliderValueChanged(value: Float, index: Int) {
        val rows = state.rows.toMutableList()

        if (rows.size <= index) { return }

        val data = rows[index]
        if (data is SortFilterSection.SortFilterSliderData) {
            data.sliderValue = value
            // value = round((max - min) * fraction) + min; with min 10, max 50 and fraction 0.3,
            // 40 * 0.3 = 12, giving 22.
            data.value = ((data.maxValue - data.minValue) * data.sliderValue)
                .roundToInt() + data.minValue

            // The row object was changed in place, so bumping updateCounter is what makes the new
            // state unequal to the old one under mutableStateOf's default structural equality,
            // letting readers recompose.
            rows[index] = data
            state = state.copy(
                rows = rows,
                updateCounter = state.updateCounter + 1
            )
        }
    }

    private fun incrementSlider(index: Int) {
        val rows = state.rows.toMutableList()

        if (rows.size <= index) { return }

        val data = rows[index]
        if (data is SortFilterSection.SortFilterSliderData) {
            // Stops at maxValue, then recomputes the fraction from the whole value: min 10, max
            // 50, value 22 becomes 23 and sliderValue 13 / 40 = 0.325.
            if (data.value < data.maxValue) {
                data.value += 1
                data.sliderValue = (data.value - data.minValue).toFloat() /
                        (data.maxValue - data.minValue)

                rows[index] = data
                state = state.copy(
                    rows = rows,
                    updateCounter = state.updateCounter + 1
                )
            }
        }
    }

    private fun decrementSlider(index: Int) {
        val rows = state.rows.toMutableList()

        if (rows.size <= index) { return }

        val data = rows[index]
        if (data is SortFilterSection.SortFilterSliderData) {
            // Stops at minValue; the fraction is recomputed as in incrementSlider, so 23 back to
            // 22 gives 12 / 40 = 0.3.
            if (data.value > data.minValue) {
                data.value -= 1
                data.sliderValue = (data.value - data.minValue).toFloat() /
                        (data.maxValue - data.minValue)

                rows[index] = data
                state = state.copy(
                    rows = rows,
                    updateCounter = state.updateCounter + 1
                )
            }
        }
    }

    private fun sliderOperatorSelected(operator: SliderOperator, index: Int) {
        val rows = state.rows.toMutableList()

        if (rows.size <= index) { return }

        val data = rows[index]
        if (data is SortFilterSection.SortFilterSliderData) {
            // Picking the operator already selected leaves state unchanged.
            if (data.selectedOperator != operator) {
                data.selectedOperator = operator

                rows[index] = data
                state = state.copy(
                    rows = rows,
                    updateCounter = state.updateCounter + 1
                )
            }
        }
    }

    private fun havePremiumOptionsBeenSelected(): Boolean {
        if (state.doesUserHavePro) { return false }

        // Returns true at the first premium row found: an options row with a premium option
        // chosen, or a pro-only tags or slider row moved off its default. Other row types are
        // skipped.
        state.rows.forEach { row ->
            when(row) {
                is SortFilterSection.SortFilterOptions -> {
                    if (row.selectedPremiumOption()) {
                        return true
                    }
                }
                is SortFilterSection.SortFilterTags -> {
                    if (row.requiresPro && !row.isSetToDefault()) {
                        return true
                    }
                }
                is SortFilterSection.SortFilterSliderData -> {
                    if (row.requiresPro && !row.isSetToDefault()) {
                        return true
                    }
                }
                else -> { }
            }
        }

        return false
    }

    private fun result(option: SortFilterSaveOption): SortFilterResult {
        // Each known row type gives its own result; rows that give null and rows of other types
        // are left out, so the list can be shorter than rows.
        val options = state.rows.mapNotNull {
            when(it) {
                is SortFilterSection.SortFilterOptions -> {
                    it.result()
                }
                is SortFilterSection.SortFilterTags -> {
                    it.result()
                }
                is SortFilterSection.SortFilterSliderData -> {
                    it.result()
                }
                else -> { null }
            }
        }

        return SortFilterResult(
            option,
            options
        )
    }

    private fun resultWithoutPremiumSelections(
        saveOption: SortFilterSaveOption
    ): SortFilterResult {
        // Same shape as result, but each row reports its choices with premium ones left out;
        // slider rows use resultWithPremiumValues.
        val results = state.rows.mapNotNull {
            when(it) {
                is SortFilterSection.SortFilterOptions -> {
                    it.resultWithoutPremiumOptions()
                }
                is SortFilterSection.SortFilterTags -> {
                    it.resultWithoutPremiumTags()
                }
                is SortFilterSection.SortFilterSliderData -> {
                    it.resultWithPremiumValues()
                }
                else -> { null }
            }
        }

        return SortFilterResult(
            saveOption,
            results
        )
    }

    private fun updateTagsSortFilterData(
        data: TagsSortFilterData?,
        index: Int
    ) {
        // Only a negative index is rejected here; the row at index must be a SortFilterTags or the
        // cast throws.
        if (index < 0) { return }

        val section = state.rows[index] as SortFilterSection.SortFilterTags
        val rows = state.rows.toMutableList()

        // A new section object keeps the old title and takes the new data, so the state differs
        // without bumping updateCounter.
        rows[index] = SortFilterSection.SortFilterTags(
            section.title,
            data
        )

        state = state.copy(
            rows = rows
        )
    }

    private fun displayPremiumAlert() {
        // The alert lives in state until OnDismissAlert clears it.
        state = state.copy(
            proSubscriptionAlert = UIAlert(
                UIText.StringResource(R.string.pro_alert_title),
                UIText.StringResource(R.string.pro_alert_message)
            )
        )
    }

    private fun removePremiumSelections() {
        // Each row drops its premium choices in place, so the list itself is unchanged.
        state.rows.forEach { row ->
            when(row) {
                is SortFilterSection.SortFilterOptions -> {
                    row.removePremiumSelections()
                }
                is SortFilterSection.SortFilterTags -> {
                    row.removePremiumSelections()
                }
                is SortFilterSection.SortFilterSliderData -> {
                    row.removePremiumSelections()
                }
                else -> { }
            }
        }

        // Needed because the rows were only mutated; without a new counter the copied state would
        // compare equal and nothing would recompose.
        state = state.copy(
            updateCounter = state.updateCounter + 1
        )
    }
}

@Composable
fun sortFilterViewModel(
    content: SortFilterContent,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): SortFilterViewModel {
    // The assisted factory is taken from the Hilt entry point on the activity rather than injected
    // into the composable.
    val factory = EntryPointAccessors.fromActivity(
        activity,
        SortFilterViewModelFactoryProvider::class.java
    ).sortFilterViewModelFactory()

    // The model is scoped to storeOwner; content is used only when no model exists yet for that
    // owner, and later content has to come through reset.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = SortFilterViewModel.provideFactory(
            assistedFactory = factory,
            content = content
        )
    )
}
