/*
 * Shows a members summary in a home-screen widget by fetching it from the server with the stored
 * session token and a preference value. Each successful response's raw JSON is saved to shared
 * preferences, and a failed fetch falls back to that saved copy. The chosen data goes into
 * MembersAutoHolder.current, which getScaledRemoteView then reads to build each widget's
 * RemoteViews.
 */
package com.ralvivo.widget.membersauto

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import androidx.core.content.edit

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.PreferenceStore
import unnamed.HttpResult
import unnamed.MembersAutoData
import unnamed.WidgetLayoutInfo
import unnamed.PermileRepository
import unnamed.StringDecryptor
import unnamed.LoginSessionStore
import unnamed.MembersAutoHolder
import unnamed.launchOnIo

@AndroidEntryPoint
class MembersAutoWidget : Hilt_MembersAutoWidget() {

    companion object {
        const val ACTION_MEMBERS_AUTO_WIDGET = "action_members_auto_widget"
        const val PREFS_NAME = "members_auto_widget_data"

        /**
         * The options bundle lets WidgetLayoutInfo pick the layout for the widget's current size
         * before filling it with the data.
         */
        fun createRemoteViews(
            context: Context,
            params: Bundle,
            data: MembersAutoData
        ): RemoteViews = WidgetLayoutInfo(context, params).buildRemoteViews(data)

        /**
         * Overwrites any earlier copy, so only the latest successful response is kept.
         */
        fun saveData(context: Context, jsonData: String) {
            context.getSharedPreferences(
                StringDecryptor.decrypt(136363590, 25979523, byteArrayOf(), false),
                Context.MODE_PRIVATE
            ).edit {
                putString(StringDecryptor.decrypt(504881655, -956669950, byteArrayOf(), false), jsonData)
            }
        }

        /**
         * A missing entry falls back to the same decrypted default as getString; blank text
         * becomes IdleState, and anything else is parsed as JSON.
         */
        fun loadData(context: Context): MembersAutoData =
            (context.getSharedPreferences(
                StringDecryptor.decrypt(136363590, 25979523, byteArrayOf(), false),
                Context.MODE_PRIVATE
            ).getString(
                StringDecryptor.decrypt(504881655, -956669950, byteArrayOf(), false),
                StringDecryptor.decrypt(2077256875, byteArrayOf(), -564095310, false)
            ) ?: StringDecryptor.decrypt(2077256875, byteArrayOf(), -564095310, false))
                .let { if (it.isBlank()) MembersAutoData.IdleState else MembersAutoData.fromJson(it) }
    }

    @Inject
    lateinit var userData: LoginSessionStore

    @Inject
    lateinit var configuration: PreferenceStore

    /**
     * [MembersAutoWidget] 서버 데이터 가져오기
     */
    private suspend fun getDataFromServer(context: Context): MembersAutoData {
        val token = userData.fourthValue
        // With no token there is no network call and no cache write, so the widget shows the idle
        // state.
        if (token.isBlank()) return MembersAutoData.IdleState
        val agencyCode = configuration.getMessage()
        // Only Success saves and parses the body; any other result becomes ErrorState and leaves
        // the saved copy as it was.
        return when (val result = PermileRepository.getMembersSummary(agencyCode, token)) {
            is HttpResult.Success -> {
                saveData(context, result.resultMessage)
                MembersAutoData.fromJson(result.resultMessage)
            }

            else -> {
                MembersAutoData.ErrorState
            }
        }
    }

    /**
     * [MembersAutoWidget] onEnabled
     */
    override fun onEnabled(context: Context?) {
        // A null context does nothing; this only fills the holder and does not redraw any widget.
        context?.run {
            launchOnIo {
                val data = getDataFromServer(this@run)
                MembersAutoHolder.current = data
            }
        }
    }

    /**
     * [MembersAutoWidget] 위젯 poke 메서드
     */
    override fun updateWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // With no widget ids, no fetch is started.
        if (appWidgetIds.isEmpty()) return
        CoroutineScope(Dispatchers.IO).launch {
            // 서버 조회 실패 시 저장된 데이터로 대체
            val data = getDataFromServer(context).let { remote ->
                if (remote is MembersAutoData.ErrorState) loadData(context) else remote
            }
            // This must be set before the loop, because getScaledRemoteView reads the holder and
            // not the local value.
            MembersAutoHolder.current = data
            for (id in appWidgetIds) {
                // Each widget's own options are read so that widgets of different sizes are scaled
                // separately.
                val params = appWidgetManager.getAppWidgetOptions(id)
                val remoteView = getScaledRemoteView(context, id, params)
                appWidgetManager.updateAppWidget(id, remoteView)
            }
        }
    }

    /**
     * [MembersAutoWidget] [RemoteViews] 생성
     */
    override fun getScaledRemoteView(context: Context, id: Int, option: Bundle): RemoteViews =
        createRemoteViews(context, option, MembersAutoHolder.current)
}
