/*
 * Base AppWidgetProvider that refreshes widget content through subclass hooks. Scheduled updates
 * reach updateWidgetData only after a network gate passes. A matching broadcast in onReceive looks
 * up every widget id of the concrete subclass and calls updateWidgetData without that gate. Option
 * changes rebuild one widget from getScaledRemoteView. Subclasses supply both the data fill and
 * the scaled layout.
 */
package com.ralvivo.widget

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.RemoteViews
import unnamed.DebugFlags
import unnamed.ReflectiveInvoker
import unnamed.isPackageForeground
import unnamed.StringDecoder
import unnamed.AppUiUtils
import unnamed.getActivityManager
import unnamed.getConnectivityManager
import unnamed.hasActiveNetwork
import unnamed.isDataSaverDisabled

abstract class AbstractCarrotWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // Any null platform argument ends the update silently.
        if (context == null || appWidgetManager == null || appWidgetIds == null) return

        // A failed check leaves the current widget views as they are until the next update or
        // broadcast.
        if (!checkNetworkForUpdate(context)) return

        updateWidgetData(context, appWidgetManager, appWidgetIds)
        // This runs after the data update, and only when DebugFlags.enabled is set.
        if (DebugFlags.enabled) AppUiUtils.sendWidgetUpdate(context)
    }

    /**
     * 체크 네트워크 업데이트
     *
     * @param context 컨텍스트
     */
    private fun checkNetworkForUpdate(context: Context): Boolean {
        val connectivityManager: ConnectivityManager = getConnectivityManager(context)
        val activityManager: ActivityManager = getActivityManager(context)
        val hgApplicationClass = ReflectiveInvoker.invoke(
            context, ReflectiveInvoker.CONTEXT_GET_PACKAGE_NAME, arrayOf<Any?>()
        ) as String
        val hasActiveNetwork = connectivityManager.hasActiveNetwork
        val isForegroundOrMetered =
            activityManager.isPackageForeground(hgApplicationClass)
                    || connectivityManager.isDataSaverDisabled

        // Both conditions must hold: with no active network the update is always skipped. With a
        // network, the update still needs isPackageForeground or isDataSaverDisabled to be true.
        return hasActiveNetwork && isForegroundOrMetered
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Only an intent whose action equals the decoded string takes the custom path. A null
        // intent compares as null and falls through to super.
        if (context != null
            && intent?.let {
                ReflectiveInvoker.invoke(it, ReflectiveInvoker.INTENT_GET_ACTION, arrayOf<Any?>()) as String?
            } == StringDecoder.decode(305580966, 1373159571, 1954982541, byteArrayOf(), 1917470976, false)
        ) {
            val appWidgetManager = ReflectiveInvoker.invoke(
                null, ReflectiveInvoker.APP_WIDGET_MANAGER_GET_INSTANCE, arrayOf<Any?>(context)
            ) as AppWidgetManager?
            val componentName =
                ComponentName(context,
                    ReflectiveInvoker.invoke(this, ReflectiveInvoker.OBJECT_GET_CLASS, arrayOf<Any?>()) as Class<*>
                )
            // The ids come from a component named by this object's runtime class, so only widgets
            // of the concrete subclass are refreshed.
            val appWidgetIds = ReflectiveInvoker.invoke(
                appWidgetManager, ReflectiveInvoker.APP_WIDGET_MANAGER_GET_APP_WIDGET_IDS, arrayOf<Any?>(componentName)
            ) as IntArray?

            updateWidgetData(context, appWidgetManager!!, appWidgetIds!!)
        } else {
            // Other actions keep the standard AppWidgetProvider dispatch, which is what routes
            // calls to onUpdate and onAppWidgetOptionsChanged.
            super.onReceive(context, intent)
        }
    }

    /**
     * 변경된 옵션에 맞게 크기를 조정한 RemoteViews로 위젯을 갱신
     *
     * @param context 컨텍스트
     * @param appWidgetManager 위젯관리자
     * @param appWidgetId 위젯 ID
     * @param newOptions 변경된 위젯 옵션
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        if (context != null
            && appWidgetManager != null
            && newOptions != null
        ) {
            // Only the widget whose options changed is replaced, using views built from
            // newOptions.
            ReflectiveInvoker.invoke(
                appWidgetManager,
                ReflectiveInvoker.APP_WIDGET_MANAGER_UPDATE_APP_WIDGET,
                arrayOf<Any?>(appWidgetId, getScaledRemoteView(context, appWidgetId, newOptions))
            )
        }
    }

    /**
     * 위젯 데이터 업데이트
     *
     * @param context 위젯컨텍스트
     * @param appWidgetManager 위젯관리자
     * @param appWidgetIds 위젯 IDs
     */
    abstract fun updateWidgetData(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    )

    /**
     * Builds the views for one widget id, sized from its option bundle.
     */
    abstract fun getScaledRemoteView(
        context: Context,
        id: Int,
        option: Bundle
    ): RemoteViews

    companion object {
        const val SHARED_WIDGET_KEY = "shared_widget"
    }
}
