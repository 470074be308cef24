/*
 * Fetches a calculation model through PermileRepository.getPremium and renders it as a home-screen
 * widget with PermileMonthWidget. Both update paths first call getDataFromServer and store the
 * result in the shared calculationModel field. Only then does getScaledRemoteView build views from
 * that field, so the field must be set before rendering. Per-widget policy values and the cached
 * result live in one private SharedPreferences file.
 */
package com.ralvivo.widget.permile

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.PermileMonthWidget
import unnamed.PermileRepository
import unnamed.StringDecoder
import unnamed.PreferenceStore
import unnamed.LoginSessionStore

@AndroidEntryPoint
class PermileWidget : Hilt_PermileWidget() {

    @Inject
    lateinit var configuration: PreferenceStore
    @Inject
    lateinit var userData: LoginSessionStore

    /** 有默认的值*/
    private var calculationModel:PermileMonthCalculationModel = PermileMonthCalculationModel.getDefaultModel()

    /**
     * Queries nothing itself and only renders from the field, so callers update calculationModel
     * before calling it.
     */
    override fun getScaledRemoteView(
        context: Context,
        widgetId: Int,
        newOptions: Bundle
    ): RemoteViews {
        //缓存模式获取
        return createRemoteViews(context, widgetId, newOptions, calculationModel = calculationModel)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // The lookup suspends, so it runs in a coroutine and the superclass handling waits until
        // the model is settled. With a null context nothing happens, not even the super call.
        MainScope().launch {
            context?.apply {
                val calculationModel = getDataFromServer(this, appWidgetId,true)
                // A null result, for example when fourthValue is blank, keeps the previous model
                // instead of clearing it.
                this@PermileWidget.calculationModel = calculationModel ?: this@PermileWidget.calculationModel
                super.onAppWidgetOptionsChanged(this, appWidgetManager, appWidgetId, newOptions)
            }
        }
    }

    override fun updateWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Widget ids are handled one after another on the IO dispatcher, with one lookup per
        // widget.
        CoroutineScope(Dispatchers.IO).launch {
            for (widgetId in appWidgetIds) {
                val calculationModel = getDataFromServer(context, widgetId)
                // A null model still redraws the widget with the previous model. A non-null model
                // whose isSuccess is false skips this widget, leaving its old views in place.
                if (calculationModel == null || calculationModel.isSuccess) {
                    calculationModel?.apply { this@PermileWidget.calculationModel = calculationModel }
                    val scaledOptions = appWidgetManager.getAppWidgetOptions(widgetId)
                    val remoteViews = getScaledRemoteView(context, widgetId, scaledOptions)
                    appWidgetManager.updateAppWidget(widgetId, remoteViews)
                }
            }
        }
    }

    private suspend fun getDataFromServer(
        context: Context,
        widgetId: Int,
        forceQuery: Boolean = false
    ): PermileMonthCalculationModel? {
        val sharedPreferences = context.getSharedPreferences(
            StringDecoder.decodeString(1248992060, -1226074188, 711754169, byteArrayOf(), false),
            Context.MODE_PRIVATE
        )
        //看一看有无缓存
        if (forceQuery) {
            // When forced, a non-blank cached string is parsed and returned without contacting the
            // repository. A blank or missing entry falls through to the normal query.
            val cacheData = sharedPreferences.getString(
                StringDecoder.decryptString(byteArrayOf(), 1611792595, 294716143, -1053200899, false),
                StringDecoder.decryptString(byteArrayOf(), 1369370594, -408874328, 944127526, false)
            )
            if (!cacheData.isNullOrBlank()) {
                return PermileMonthCalculationModel.parseModel(cacheData)
            }
        }
        val policyNumber = userData.fourthValue
        // Without a policy number there is nothing to query, and null tells callers to keep their
        // current model.
        if (policyNumber.isBlank()) {
            return null
        }
        // The policy value is stored per widget under WIDGET_POLICY_KEY plus the id, e.g.
        // "shared_key_widget_policy7" for widget 7.
        val widgetVal = sharedPreferences.getString(
            WIDGET_POLICY_KEY + widgetId,
            StringDecoder.decryptString(byteArrayOf(), 1369370594, -408874328, 944127526, false)
        )
        // getString may still return null despite the default, so the same default is applied
        // again.
        val widgetPolicy =
            widgetVal ?: StringDecoder.decryptString(byteArrayOf(), 1369370594, -408874328, 944127526, false)
        return PermileRepository.getPremium(
            configuration.getMessage(),
            policyNumber,
            widgetPolicy
        ).apply {
            // After every query the cache entry is rewritten: with forceQuery it stores the
            // model's sharedString, otherwise the decoded default value.
            sharedPreferences.edit()
                .putString(
                    StringDecoder.decryptString(byteArrayOf(), 1611792595, 294716143, -1053200899, false),
                    if (forceQuery) this.sharedString
                    else StringDecoder.decryptString(byteArrayOf(), 1369370594, -408874328, 944127526, false),
                )
                .apply()
        }
    }

    companion object {
        const val CACHE_FILE_NAME = "permile_data_cache"
        const val ACTION_PERMILE_WIDGET = "action_permile_widget"
        const val WIDGET_POLICY_KEY = "shared_key_widget_policy"

        /**
         * To months remote views object . RemoteViews
         *
         * @param context               context
         * @param widgetId              widget id
         * @param newOptions            widget options
         * @param calculationModel      data to show
         */
        fun createRemoteViews(
            context: Context,
            widgetId: Int,
            newOptions: Bundle,
            calculationModel: PermileMonthCalculationModel
        ): RemoteViews {
            // A new PermileMonthWidget is built on each call from the given options, so sizing
            // follows the latest Bundle.
            return PermileMonthWidget(context, newOptions).buildViews(widgetId, calculationModel)
        }
    }
}
