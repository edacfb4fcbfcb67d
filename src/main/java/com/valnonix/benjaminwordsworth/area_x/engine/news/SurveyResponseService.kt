/*
 * Remembers which surveys the user has answered and sends the answers. IDs are kept in private
 * SharedPreferences as one comma-separated string. userCompletedSurvey saves the ID before
 * sending, so hasUserCompletedSurvey returns true no matter how the request turns out.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.news

import android.content.Context
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.news.SurveyRsp
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.news.AnswerSurveyTask

class SurveyResponseService {
    private val dispatcher = NetworkCoordinator()
    /**
     * Once this many IDs are stored, the oldest are dropped.
     */
    private val maxIdsToStore = 100

    fun userCompletedSurvey(survey: SurveyRsp, answers: List<String>) {
        saveCompletedSurvey(survey)

        val task = AnswerSurveyTask(answers = answers)

        // The response is not used
        task.executeRequest(dispatcher) { }
    }

    fun hasUserCompletedSurvey(survey: SurveyRsp): Boolean {
        val context = AppContext.instance
        val prefs = context.getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
        // With no stored string the answer is false. Splitting on commas means only whole IDs
        // match.
        val completedSurveys = prefs.getString("surveys_answered", null) ?: return false
        return completedSurveys.split(",").contains(survey.id)
    }

    private fun saveCompletedSurvey(survey: SurveyRsp) {
        val context = AppContext.instance
        val prefs = context.getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
        val completedSurveys = prefs.getString("surveys_answered", null)

        // Convert comma-separated string to list of non-empty IDs
        val surveyIds = completedSurveys?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.toMutableList() ?: mutableListOf()

        // A repeated ID is not added again and keeps its original place.
        if (!surveyIds.contains(survey.id)) {
            surveyIds.add(survey.id)
        }

        // Trim list to maxIdsToStore
        while (surveyIds.size > maxIdsToStore) {
            // New IDs are appended, so index 0 is the oldest. With 101 IDs the first one is
            // removed.
            surveyIds.removeAt(0)
        }

        // Save back as comma separated string
        val updatedString = surveyIds.joinToString(",")
        // apply writes in the background and does not report failure.
        prefs.edit().putString("surveys_answered", updatedString).apply()
    }
}
