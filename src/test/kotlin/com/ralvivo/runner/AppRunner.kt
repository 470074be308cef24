package com.ralvivo.runner

import android.app.Activity
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would (the manifest's Application, then its launcher activity), prints what the
 * screen shows and writes a PNG of it; then runs the typed commands given in -Drun="cmd; cmd; ..." (or one a line
 * in the file -Drun.file=...). It plays the host's part only. Run: mvn -B test -Dtest=AppRunner -Drun="..."
 *
 * Commands: show | tap TEXT | type TEXT | back | wait MS | open CLASS [key=value ...] |
 * service CLASS [ACTION] | broadcast ACTION [CLASS] | widget CLASS | notifications
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private var current: Activity? = null
    private var shots = 0

    @Test
    fun run() {
        println("application: ${app.javaClass.name}")
        // Android creates the manifest's content providers at start (ML Kit's init provider); Robolectric only on use.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        start(launch)
        show()
        commands().forEach { line ->
            println("> $line")
            runCatching { execute(line); idle(); followStartedActivities() }.onFailure { println("failed: $it") }
            show()
        }
    }

    private fun commands(): List<String> {
        val file = System.getProperty("run.file")
        val text = if (file != null) File(file).readText() else System.getProperty("run", "")
        return text.split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun execute(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (word) {
            "show" -> Unit
            "tap" -> tap(rest)
            "type" -> type(rest)
            "back" -> current?.onBackPressed()
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(rest.toLong()))
            "open" -> start(intentFor(rest))
            "service" -> {
                val parts = rest.split(' ')
                val intent = Intent(app, Class.forName(parts[0])).setAction(parts.getOrNull(1))
                Robolectric.buildService(Class.forName(parts[0]).asSubclass(android.app.Service::class.java), intent)
                    .create().startCommand(0, 1)
            }
            "broadcast" -> {
                val parts = rest.split(' ')
                val intent = Intent(parts[0])
                parts.getOrNull(1)?.let { intent.component = ComponentName(app, it) }
                app.sendBroadcast(intent)
            }
            "widget" -> {
                val provider = Class.forName(rest).asSubclass(android.appwidget.AppWidgetProvider::class.java)
                val manager = shadowOf(AppWidgetManager.getInstance(app))
                val id = manager.createWidget(provider, android.R.layout.simple_list_item_1)
                idle()
                manager.getViewFor(id)?.let { println("widget $id:"); texts(it).forEach { t -> println("  $t") } }
            }
            "notifications" -> {
                val manager = app.getSystemService(NotificationManager::class.java)
                shadowOf(manager).allNotifications.forEach {
                    println("notification: ${it.extras.getCharSequence("android.title")} | ${it.extras.getCharSequence("android.text")}")
                }
            }
            else -> println("unknown command: $word")
        }
    }

    private fun intentFor(spec: String): Intent {
        val parts = spec.split(' ').filter { it.isNotEmpty() }
        val intent = Intent(app, Class.forName(parts[0]))
        parts.drop(1).forEach { kv ->
            val (k, v) = kv.split('=', limit = 2)
            when {
                v == "true" || v == "false" -> intent.putExtra(k, v.toBoolean())
                v.toIntOrNull() != null -> intent.putExtra(k, v.toInt())
                else -> intent.putExtra(k, v)
            }
        }
        return intent
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        current = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
    }

    private fun followStartedActivities() {
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        val fromActivity = current?.let { shadowOf(it).nextStartedActivity }
        val next = fromActivity ?: shadowApp.nextStartedActivity ?: return
        val component = next.component
        if (component == null || component.packageName != app.packageName) {
            println("started outside the app: $next")
            return
        }
        println("started: ${component.className}")
        start(next)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(text: String) {
        val root = current?.window?.decorView ?: return
        findView(root) { it is TextView && it.text.toString().contains(text) }?.let { it.performClick(); return }
        composeNodes(root).firstOrNull { nodeText(it).contains(text) && clickable(it) != null }
            ?.let { clickable(it)!!.config[SemanticsActions.OnClick].action?.invoke(); return }
        println("nothing to tap: $text")
    }

    private fun clickable(node: SemanticsNode): SemanticsNode? {
        var n: SemanticsNode? = node
        while (n != null) {
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) return n
            n = n.parent
        }
        return null
    }

    private fun type(text: String) {
        val root = current?.window?.decorView ?: return
        (root.findFocus() as? EditText ?: findView(root) { it is EditText } as? EditText)?.let { it.setText(text); return }
        composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); return }
        println("no field to type into")
    }

    private fun show() {
        val activity = current ?: return
        val root = activity.window.decorView
        println("screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/runner/screen-${shots++}.png").apply { parentFile?.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${out.absolutePath}")
        }
    }

    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        walk(root) { v ->
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
            if (v is RootForTest) composeNodes(v as View).map(::nodeText).filter { it.isNotEmpty() }.forEach { out += it }
        }
        return out
    }

    private fun nodeText(node: SemanticsNode): String {
        val parts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        return parts.joinToString(" ")
    }

    private fun composeNodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        walk(root) { v ->
            if (v is RootForTest) {
                fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
                add(v.semanticsOwner.unmergedRootSemanticsNode)
            }
        }
        return out
    }

    private fun findView(root: View, match: (View) -> Boolean): View? {
        var found: View? = null
        walk(root) { if (found == null && it.isShown && match(it)) found = it }
        return found
    }

    private fun walk(v: View, visit: (View) -> Unit) {
        visit(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), visit)
    }
}
