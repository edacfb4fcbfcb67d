/*
 * Shows one survey, either as tappable answer rows or, once results are requested, as percentage
 * bars. setSurvey rebuilds the answer container on every bind; in answer mode it creates one
 * SurveyAnswerRowView per answer and wires its button to answerSelected. answerSelected edits
 * selectedRows, which holds positions in survey.answers, and resetRows then repaints every row and
 * enables the results button only while something is chosen. selectedAnswers maps those positions
 * back to answer objects. Rows are added in answer order, so a row's index in rows equals its
 * answer's position in survey.answers.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyAnswerRsp
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyRsp
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemSurveyBinding

class SurveyViewHolder(val binding: RecyclerItemSurveyBinding): RecyclerView.ViewHolder(binding.root) {
    private var survey: SurveyRsp? = null
    private var showResults = false
    /**
     * Filled only in answer mode; empty after a bind in results mode.
     */
    private val rows = mutableListOf<SurveyAnswerRowView>()
    private val completedRows = mutableListOf<SurveyCompletedRowView>()
    /**
     * Positions into survey.answers, not answer ids.
     */
    private var selectedRows = mutableListOf<Int>()

    init {
        binding.run {
            poll.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
            title.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
            resultsButton.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
            thanks.typeface = Typeface.createFromAsset(AppContext.instance.assets, "Montserrat-Regular.ttf")
        }
    }
    fun setSurvey(survey: SurveyRsp, context: Context, showResults: Boolean, surveyBarWidth: Int) {
        this.survey = survey
        this.showResults = showResults
        binding.title.text = survey.title
        // The holder is recycled, so old rows and selections must go; otherwise stale rows would
        // stay on screen and indices would point at another survey's answers.
        binding.answersLayout.removeAllViews()
        selectedRows.clear()
        rows.clear()
        val layout = binding.answersLayout
        binding.thanks.visibility = if (showResults) View.VISIBLE else View.GONE
        binding.resultsButton.visibility = if (showResults) View.GONE else View.VISIBLE
        if (showResults) {
            survey.answers?.forEach { answer ->
                val showRowView = SurveyCompletedRowView(context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.addView(showRowView, params)
                // A missing count counts as 0; for example, 3 votes out of a totalCount of 12
                // gives 25.
                val percentage = ((answer.count?: 0) / survey.totalCount.toFloat()) * 100
                showRowView.setProgress(percentage, surveyBarWidth, answer.title?: "")
            }
        } else {
            survey.answers?.forEach { answer ->
                val answerRowView = SurveyAnswerRowView(context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.addView(answerRowView, params)
                answerRowView.titleTextView.text = answer.title
                answerRowView.select(false)
                answerRowView.button.setOnClickListener {
                    answerSelected(answer)
                }
                rows.add(answerRowView)
            }
            // Repaints with the cleared selection, so every row is unchecked and the results
            // button starts disabled and dimmed.
            resetRows()
        }
    }

    /**
     * Toggles the tapped answer, found by id; an unknown id or missing answer list leaves the
     * selection as it was but still repaints. With single choice and [1] chosen, tapping position
     * 2 gives [2]; with multiple choice it gives [1, 2].
     */
    fun answerSelected(answer: SurveyAnswerRsp) {
        survey?.let { survey ->
            val index = survey.answers?.indexOfFirst { it.id == answer.id }?.takeIf { it >= 0 }
            index?.let {
                val shouldAdd = !selectedRows.contains(it)
                // Multiple choice keeps earlier selections, single choice replaces them
                if (shouldAdd && survey.multipleChoice == true) {
                    selectedRows.add(it)
                    return@let
                }
                if (shouldAdd) {
                    selectedRows.clear()
                    selectedRows.add(it)
                    return@let
                }
                // Tapping an answer that is already chosen removes it, in both single and multiple
                // choice.
                selectedRows = selectedRows.filter { deselect -> deselect != it }.toMutableList()
            }
        }
        resetRows()
    }

    /**
     * Answers come back in survey order, not tap order: selectedRows [2, 0] yields the answers at
     * positions 0 and then 2.
     */
    fun selectedAnswers(): List<SurveyAnswerRsp> {
        val selected = mutableListOf<SurveyAnswerRsp>()
        survey?.let { survey ->
            val answers = survey.answers ?: listOf()
            for (i in 0 until answers.size) {
                val answer = answers[i]
                if (selectedRows.contains(i)) selected.add(answer)
            }
        }
        return selected
    }

    private fun resetRows() {
        for (i in 0 until rows.size) {
            rows[i].select(selectedRows.contains(i))
        }
        // The alpha only dims the button; the enabled flag is what blocks taps while nothing is
        // selected.
        binding.resultsButton.isEnabled = selectedRows.isNotEmpty()
        binding.resultsButton.alpha = if (selectedRows.isEmpty()) 0.5f else 1f
    }
}
