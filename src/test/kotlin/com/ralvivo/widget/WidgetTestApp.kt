package com.ralvivo.widget

import android.app.Application
import com.ralvivo.widget.membersauto.MembersAutoWidget
import com.ralvivo.widget.permile.PermileWidget
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.LoginSessionStore
import unnamed.MembersAutoWidgetEntryPoint
import unnamed.MembersAutoWidget_MembersInjector
import unnamed.PermileWidgetEntryPoint
import unnamed.PermileWidgetMembersInjector
import unnamed.PreferenceStore

/**
 * Test application that plays the Hilt singleton component for the widgets, so the tests can set the host
 * and token: it injects them through their own MembersInjectors, with the host setting pointed at [serverUrl].
 */
class WidgetTestApp : Application(), GeneratedComponentManager<Any> {
    var serverUrl = ""
    var token = "tok-A"

    private val login = object : LoginSessionStore {
        override val fourthValue get() = token
    }

    private val host = object : PreferenceStore {
        override val key get() = serverUrl
        override val status = "test"
        override fun setKey(name: String) = Unit
        override fun setValue(hostName: String) { serverUrl = hostName }
        override fun isReady() = true
        override fun getMessage() = serverUrl
        override fun reset() = Unit
    }

    private val component = object : PermileWidgetEntryPoint, MembersAutoWidgetEntryPoint, GeneratedComponent {
        override fun injectPermileWidget(widget: PermileWidget) = PermileWidgetMembersInjector({ login }, { host }).injectMembers(widget)
        override fun inject(membersAutoWidget: MembersAutoWidget) =
            MembersAutoWidget_MembersInjector.create({ login }, { host }).injectMembers(membersAutoWidget)
    }

    override fun generatedComponent(): Any = component
}
