/*
 * Hosts the main screen. onCreate inflates the layout, plays the splash, builds helper objects in
 * init and puts a WebViewFragment into the footer container. It then handles the launch intent and
 * starts SMS, push token, pedometer, serial recording and firmware work. Later intents come
 * through onNewIntent, which can open PedometerActivity, reload the foreground web view or post a
 * URL to it. Back presses close the developer URL list first, then walk web view history, then pop
 * the fragment stack, and finally ask before finishing. Many platform calls go through
 * ReflectiveInvoker or MethodInvoker, with keys, argument counts and slots taken from
 * StringDecryptor results.
 */
package com.ralvivo.activity

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvivo.activity.main.MainActivityViewModel
import com.ralvivo.activity.main.sms.SmsAuthRetriever
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton
import com.ralvivo.ui.pedometer.PedometerActivity
import com.ralvivo.util.BuildType
import com.ralvivo.webview.CarrotWebView
import com.ralvivo.webview.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityBridge
import unnamed.ActivityResultHandler
import unnamed.AnalyticsTracker
import unnamed.AppUpdateChecker
import unnamed.MainActivityComposable
import unnamed.DebugFlags
import unnamed.DevModeUrlPanel
import unnamed.EncryptedPrefs
import unnamed.FirmwareDownloader
import unnamed.LifecycleTracker
import unnamed.PageTracker
import unnamed.PedometerController
import unnamed.PermissionBridge
import unnamed.PermissionManager
import unnamed.PushTokenManager
import unnamed.ReflectiveInvoker
import unnamed.RemoteDetector
import unnamed.ServerAuth
import unnamed.SerialRecorder
import unnamed.playSplashAnimation
import unnamed.resetAndPlaySplash
import unnamed.setStatusBarColor
import unnamed.StringDecryptor
import unnamed.SwpServiceLauncher
import unnamed.TrackerState
import unnamed.UrlConfig
import unnamed.UserSession
import unnamed.V3Monitor
import unnamed.WebViewLoader
import unnamed.WebViewMessenger
import unnamed.WebViewStackManager
import unnamed.BbiRepository
import unnamed.Permissions
import unnamed.ActivityMainBinding
import unnamed.PreferenceStore
import unnamed.UserRepository
import unnamed.MethodInvoker
import unnamed.StartupInitializer

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Read in onNewIntent, where getMessage() is put in front of the web-open extra to build a
     * URL.
     */
    @Inject
    lateinit var configuration: PreferenceStore
    /**
     * init reads userId from here, and a blank or non-blank value decides which parsed comparison
     * sets the analytics boolean.
     */
    @Inject
    lateinit var userData: UserRepository
    /**
     * Assigned in onCreate before setContentView and init, and read by init, onBackPressed,
     * onStart and the lazy dev panel, so none of these may run earlier.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var permissionDelegate: PermissionManager
    /**
     * Assigned in init and used in onStart to clear every notification from this app once the
     * screen comes to the front.
     */
    private lateinit var notificationManager: NotificationManager
    /**
     * Created in init. onBackPressed calls popWebView on it when the web view has no history left
     * and webViewStack is large enough.
     */
    lateinit var webViewController: WebViewStackManager
    /**
     * This class never assigns it, yet onStart, onBackPressed, loadUrl and the context menu read
     * it, so it must be set before onStart or those calls throw
     * UninitializedPropertyAccessException.
     */
    lateinit var foregroundWebView: CarrotWebView
    @Inject
    lateinit var swpManager: SwpServiceLauncher
    @Inject
    lateinit var swpConfiguration: UserSession
    @Inject
    lateinit var bbiRepository: BbiRepository
    @Inject
    lateinit var permissions: Permissions

    /**
     * The three helpers below are built in init. activityResultHelper gets every onActivityResult
     * call and is released in onDestroy.
     */
    lateinit var permissionHelper: PermissionBridge
    lateinit var activityResultHelper: ActivityBridge
    lateinit var serialRecordingHelper: ActivityResultHandler
    val viewModel: MainActivityViewModel by viewModels()
    /**
     * A MutableSharedFlow with default arguments has no replay and no buffer, so a value emitted
     * while nobody collects is dropped.
     */
    val eventStream = MutableSharedFlow<TrackerState>()

    /**
     * onBackPressed compares its size with a threshold and reads the name of the last entry before
     * popping and of the first entry after popping.
     */
    val webViewStack: MutableList<WebViewFragment> = ArrayList()
    /**
     * Built on first access, so it keeps the foregroundWebView and binding views present at that
     * moment. It gets startAppSettings and loadUrl as callbacks, and onBackPressed and onStart are
     * the places that first touch it.
     */
    val mainActivityWebViewDevMode: DevModeUrlPanel by lazy {
        DevModeUrlPanel(this,
            supportFragmentManager,
            this.foregroundWebView,
            binding.topBar.root, binding.devPanel.root,
            this::startAppSettings, this::loadUrl)
    }
    /**
     * Started in onStart and stopped in onStop, so it is active only while the activity is
     * visible.
     */
    private val lifecycleTracker = LifecycleTracker()

    /**
     * These values belong to the class, not to one instance, so every MainActivity instance shares
     * them.
     */
    companion object {
        const val PERMISSION_REQUEST_CODE = 9988
        const val BRIDGE_TAG = "MainActivity-Bridge"
        // onCreate and onDestroy set it from comparisons on parsed decrypted numbers.
        var splashShown = false
        // onResume checks this flag. When it is set, onResume clears it before clearing web view
        // data and reloading, so one request causes one reload.
        var pendingWebViewReload = false
        const val EXTRA_OPENING_URL = "extra_opening_url"
        // Nullable and starts as null. Nothing in this class assigns it.
        var eventChannel: Channel<String>? = null

        const val ACTION_NO_SPLASH = "action_no_splash"

        const val SPLASH_DELAY_SHORT = 1200
        const val SPLASH_DELAY_MEDIUM = 1600
        const val SPLASH_DELAY_LONG = 3000
    }

    /**
     * Opens PedometerActivity when the intent carries a string extra whose hashCode equals a fixed
     * constant and that also matches a decrypted pattern. String.matches needs the whole string to
     * match, not just a prefix. A missing extra or either failed check does nothing.
     */
    private fun checkAppSchemeNavigation(intent: Intent) {
        // platform calls are dispatched by method id through ReflectiveInvoker and MethodInvoker
        val urlKey = StringDecryptor.decrypt(567858578, -969045284, byteArrayOf(), -1824359193, false)
        // The array length and the slot written on the next line both come from comparing parsed
        // decrypted numbers. The two must agree, because a length of 0 or a slot of 1 in a
        // one-element array throws ArrayIndexOutOfBoundsException.
        val urlArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0)
        urlArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0] = urlKey
        // If the extra is missing, this returns null and the hash check below is skipped.
        val url = ReflectiveInvoker.call(intent, ReflectiveInvoker.intentStringExtra, urlArgs) as String?
        if (url != null && (ReflectiveInvoker.call(url, ReflectiveInvoker.stringHashCode,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0)) as Int) == 550225658) {
            val prefix = StringDecryptor.decrypt(-1369759021, 286465438, -925452869, byteArrayOf(), false)
            val matchArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0)
            matchArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0] = prefix
            // A true result passes the hash check and the pattern check, so only then is the
            // pedometer screen started.
            if (ReflectiveInvoker.call(url, ReflectiveInvoker.stringMatches, matchArgs) as Boolean) {
                val pedometerIntent = Intent(this, PedometerActivity::class.java)
                val extraName = StringDecryptor.decrypt(-1079540597, 1983249708, byteArrayOf(), -1211469045, -1490068970, false)
                val extraValue = StringDecryptor.decrypt(-1017431217, -146974869, -130700106, byteArrayOf(), 2142337704, false)
                // The array has two or three slots, and only the two slots chosen below get a
                // value. Any third slot stays null.
                val putArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-321668135, -1462311327, byteArrayOf(), 716097064, false)) <= 3) 2 else 3)
                putArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0] = extraName
                putArgs[if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0] = extraValue
                // The Intent returned by the putExtra call is the one started, so the extra
                // reaches PedometerActivity.
                startActivity(MethodInvoker.call(pedometerIntent, MethodInvoker.intentPutExtra, putArgs) as Intent)
            }
        }
    }

    /**
     * Runs from onStart, so the dialog appears on every start while the V3 check fails. Both
     * buttons end in finish(): confirm opens the store first, and cancel shows a toast first.
     */
    private fun checkV3() {
        if (!V3Monitor.isV3Installed()) {
            val supportFragmentManager = this.supportFragmentManager

            DialogFragmentTwoButton.show(supportFragmentManager,
                title = StringDecryptor.decrypt(-133291993, -273664017, byteArrayOf(), false),
                message = StringDecryptor.decrypt(byteArrayOf(), 1970580802, 31502924, 1131021030, false),
                onConfirm = {
                    V3Monitor.openV3Market(this)
                    this.finish()
                },
                onCancel = {
                    Toast.makeText(this, StringDecryptor.decrypt(-874219002, 148415464, 191738493, 682656531, byteArrayOf(), false),
                        if (Integer.parseInt(StringDecryptor.decrypt(775656190, 187159712, byteArrayOf(), 545623293, false)) <= 0) 0 else 1).show()
                    finish()
                }
            )
        }
    }

    /**
     * Builds a name from the text JPEG_, the current date formatted with a decrypted pattern in
     * Locale.KOREA, and an underscore. File.createTempFile adds random characters and a decrypted
     * suffix and creates the file in the shared Pictures directory, or throws IOException if it
     * cannot.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val format = SimpleDateFormat(StringDecryptor.decrypt(byteArrayOf(), -1904080985, 3207966, -180647232, -1986081254, false), Locale.KOREA)
        val date = Date()
        // The length and slot of the format argument are chosen by parsed comparisons, in the same
        // way as in checkAppSchemeNavigation.
        val formatArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0)
        formatArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0] = date
        val imageFileName = "JPEG_" + (MethodInvoker.call(format, MethodInvoker.dateFormat, formatArgs) as String) + "_"
        val storageDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            StringDecryptor.decrypt(-892751314, -1018100352, -85903042, byteArrayOf(), -1184296833, false),         /* suffix */
            storageDir      /* directory */
        )
    }

    /**
     * onCreate calls this after binding is set, because it reads binding.footerLayout. It also
     * creates the helpers that onStart, onActivityResult, onBackPressed and onDestroy use later.
     */
    private fun init() {
        // general
        notificationManager = getSystemService(NotificationManager::class.java) as NotificationManager
        permissionHelper = PermissionBridge(this)
        permissionDelegate = PermissionManager(this)
        activityResultHelper = ActivityBridge(this)
        serialRecordingHelper = ActivityResultHandler(this)
        webViewController = WebViewStackManager(this@MainActivity)
        val supportFragmentManager = this.supportFragmentManager
        Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false))
        Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false))
        // One transaction is opened here and committed at the end of init, after the footer
        // fragment has been put into it.
        val footer = supportFragmentManager.beginTransaction()
        Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false))

        // Analytics user properties
        with(AnalyticsTracker) {
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false))
            // Sets a user property whose key and value both come from decrypted strings.
            setUserProperty(StringDecryptor.decrypt(777840320, 2068392730, -887429019, byteArrayOf(), -2020968535, false), StringDecryptor.decrypt(-410278619, 1876064632, byteArrayOf(), -1881316933, -960958381, false))
            // A non-blank userId picks the first parsed comparison and a blank one picks the
            // second. The result of that comparison is the boolean that gets sent.
            setBooleanProperty(if (!userData.userId.isBlank())
                Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0
            else
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1)
        }

        // Load intent
        val routingKey = StringDecryptor.decrypt(byteArrayOf(), -943337066, -1458764798, -709126214, false)
        val routingArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0)
        routingArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0] = routingKey
        // Uses the routing extra from the launch intent and falls back to
        // UrlConfig.getDefaultUrl(). If both are null, the !! throws NullPointerException.
        val routing = (ReflectiveInvoker.call(intent, ReflectiveInvoker.intentStringExtra, routingArgs) as String? ?: UrlConfig.getDefaultUrl())!!
        // The decrypted name given to the fragment here is the same string onBackPressed compares
        // with the first stack entry's name.
        footer.replace(binding.footerLayout.id, WebViewFragment.newInstance(this,
            StringDecryptor.decrypt(-756150415, -1676437754, 1720857917, byteArrayOf(), 769070608, false), routing))
        // commit() schedules the transaction, so the fragment is not yet attached when init
        // returns.
        footer.commit()
    }

    /**
     * Only the confirm action is given, and only confirming closes the activity. onBackPressed
     * shows this dialog when nothing else can go back.
     */
    private fun openFinishPopup() {
        val supportFragmentManager = this.supportFragmentManager
        DialogFragmentTwoButton.show(supportFragmentManager,
            title = StringDecryptor.decrypt(-895005249, byteArrayOf(), 946468092, false),
            message = StringDecryptor.decrypt(-993077151, -1764698741, byteArrayOf(), false),
            onConfirm = {
                finish()
            }
        )
    }

    /**
     * lifecycleScope cancels the collection when the activity is destroyed. collectLatest cancels
     * any message handling still running when a newer message arrives.
     */
    private fun setSmsCollector() {
        lifecycleScope.launch {
            SmsAuthRetriever.observeMessages()
                .collectLatest { message ->
                    message.handleSmsAuth(this@MainActivity)
                }
        }
    }

    /**
     * The list's visibility decides which of two parsed comparisons gives the result.
     * onBackPressed calls it first, before anything else.
     */
    private fun shouldCloseDevUrlHistory() = if (binding.devPanel.urlList.visibility == View.VISIBLE)
        Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0
    else
        Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1

    /**
     * Builds an intent from a decrypted action and a package: URI for this app, then starts it.
     * The dev panel receives this method as a callback.
     */
    private fun startAppSettings() {
        Intent(StringDecryptor.decrypt(-2132651171, byteArrayOf(), -174895952, false)).also {
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false))
            it.data = Uri.parse("package:$packageName")
            startActivity(it)
        }
    }

    /**
     * Launches ServerAuth only in builds that are not production.
     */
    private fun startAppSuit() {
        if (!BuildType.isProduction) {
            ServerAuth.launch(this)
        }
    }

    /**
     * MainScope runs on the main dispatcher, so this can be called from another thread and the
     * WebView is still touched on the main thread. Each call creates a new scope.
     */
    fun loadUrl(url: String) {
        MainScope().launch {
            foregroundWebView.loadUrl(url)
        }
    }

    /**
     * The helper sees the result first. The update checker sees it only when DebugFlags is
     * enabled, and super is called last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultHelper.onActivityResult(requestCode, resultCode, data)
        if (DebugFlags.isEnabled()) {
            AppUpdateChecker.onUpdateResult(this, requestCode, resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Tries each step in order and stops at the first that applies: close the dev URL list, go
     * back in web view history, pop a web view fragment, and as a last step show the finish
     * dialog.
     */
    override fun onBackPressed() {
        if (shouldCloseDevUrlHistory()) {
            // After hiding the list, the URL field is set back to the panel's current URL, so text
            // typed while browsing the list is replaced.
            mainActivityWebViewDevMode.hideUrlList()
            val urlEditText = binding.topBar.urlEditText
            val text = mainActivityWebViewDevMode.currentUrl
            // The length and slot of the argument are chosen by parsed comparisons, and the single
            // value is the current URL.
            val setTextArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0)
            setTextArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) <= 1) 0 else 1] = text
            MethodInvoker.call(urlEditText, MethodInvoker.editTextSetText, setTextArgs)
        } else {
            // History in the foreground web view comes before the fragment stack. The stack is
            // popped only when its size reaches a threshold of 2 or 1, picked by a parsed
            // comparison.
            if (foregroundWebView.canGoBack()) foregroundWebView.goBack()
            else if ((ReflectiveInvoker.call(webViewStack, ReflectiveInvoker.listSize,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0)) as Int)
                >= (if (Integer.parseInt(StringDecryptor.decrypt(-321668135, -1462311327, byteArrayOf(), 716097064, false)) > 1) 2 else 1)) {
                // The name is read before popWebView so it refers to the fragment being removed. A
                // null name becomes the decrypted fallback that onNewIntent also uses.
                val taskTag = webViewStack.last().name
                    ?: StringDecryptor.decrypt(86704782, -2121739578, byteArrayOf(), 2082122756, 1062319804, false)
                webViewController.popWebView()
                // After the pop, if the bottom of the stack is the footer fragment created in
                // init, two pairs are posted to the foreground web view, and the second pair
                // carries the removed fragment's name.
                if (webViewStack.first().name == StringDecryptor.decrypt(-756150415, -1676437754, 1720857917, byteArrayOf(), 769070608, false)) {
                    WebViewMessenger.postForm(foregroundWebView,
                        StringDecryptor.decrypt(-1279355629, 769210869, -1221120407, byteArrayOf(), -2125584158, false) to
                            StringDecryptor.decrypt(-1302113041, -1723782407, 705046292, -1404166381, byteArrayOf(), false),
                        StringDecryptor.decrypt(byteArrayOf(), -1584030116, 1858220013, -2033213506, false) to taskTag)
                }
            } else openFinishPopup()
        }
    }

    /**
     * super.onCreate runs first so injected fields exist. binding is inflated and set as the
     * content view before init, which needs binding.footerLayout. The launch intent is checked
     * only after init has built the helpers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTracker.trackPage(
            StringDecryptor.decrypt(byteArrayOf(), 1636477337, 819592374, 1205137644, 489678491, false),
            StringDecryptor.decrypt(-474155934, 1779576591, -262288039, byteArrayOf(), 2087445416, false)
        )
        StartupInitializer.initialize(StringDecryptor.decrypt(-603544933, byteArrayOf(), 2134013955, -1311733932, -1151992090, false))

        // Set from a parsed comparison before the splash animation starts a few lines below.
        splashShown = Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Gets this activity as its argument, after setContentView has run.
        MainActivityComposable(this)
        setStatusBarColor()

        playSplashAnimation()
        // The remote detector and V3 activation start before init, so they run before the footer
        // fragment transaction is created.
        RemoteDetector.startRemoteDetector(this)
        with(V3Monitor) { activateV3() }
        init()

        checkAppSchemeNavigation(intent)

        // AppSuit check
        startAppSuit()

        // 문자 수신 처리
        setSmsCollector()

        // push token 처리
        PushTokenManager.checkTasks(applicationContext, UrlConfig.getDefaultUrl(), EncryptedPrefs.readFirstValue())

        // The update check runs only with DebugFlags enabled, which matches the check in
        // onActivityResult.
        if (DebugFlags.isEnabled()) AppUpdateChecker.check(this)
        PedometerController.resumeIfNeeded(this)
        SerialRecorder.attach(this)
        FirmwareDownloader.downloadFirmware(this)
    }

    /**
     * Adds one menu item when the web view's hit test type equals 5 or 6, picked by a parsed
     * comparison. Any other type leaves the menu with only what super added.
     */
    override fun onCreateContextMenu(contextMenu: ContextMenu, view: View?, contextMenuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo)
        val result = foregroundWebView.getHitTestResult()

        if ((MethodInvoker.call(result, MethodInvoker.hitTestType,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0)) as Int)
            == (if (Integer.parseInt(StringDecryptor.decrypt(268861420, byteArrayOf(), 1220932116, 1121192770, false)) <= 6) 5 else 6)) {
            // The group id, item id and order here are each 0 or 1, picked by parsed comparisons.
            val groupId = if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0
            val itemId = if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0
            val order = if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0
            val title = StringDecryptor.decrypt(1773938356, 861315278, 263509401, byteArrayOf(), -81874742, false)
            // The array has four or five slots, filled at slots picked by parsed comparisons with
            // the group id, item id, order and decrypted title that the menu add call expects.
            val addArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(132854083, byteArrayOf(), -1641054435, -1605585418, -702246971, false)) <= 5) 4 else 5)
            addArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0] = groupId
            addArgs[if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0] = itemId
            addArgs[if (Integer.parseInt(StringDecryptor.decrypt(-321668135, -1462311327, byteArrayOf(), 716097064, false)) > 1) 2 else 1] = order
            addArgs[if (Integer.parseInt(StringDecryptor.decrypt(1479926882, byteArrayOf(), 30837866, 1712524349, false)) <= 4) 3 else 4] = title

            // The returned MenuItem is the item that receives the click listener below.
            val webViewContextMenuItem = MethodInvoker.call(contextMenu, MethodInvoker.menuAdd, addArgs) as MenuItem

            // Reads the hit target's extra string when the item is clicked. If isValidUrl accepts
            // it, a download is queued. Otherwise a failure toast is shown.
            webViewContextMenuItem.setOnMenuItemClickListener {
                // Get the image path
                val img = MethodInvoker.call(result, MethodInvoker.hitTestExtra, arrayOfNulls<Any>(0)) as String?

                if (MethodInvoker.call(null, MethodInvoker.isValidUrl, arrayOf<Any?>(img)) as Boolean) {
                    // The MIME type and the name guessed from the URL become the download's title
                    // and its file name in the public Downloads directory.
                    val mimeType = MethodInvoker.call(null, MethodInvoker.urlMimeType, arrayOf<Any?>(img)) as String?
                    // Get the file name of the image
                    val fileName = MethodInvoker.call(null, MethodInvoker.guessFileName, arrayOf<Any?>(img, null, mimeType)) as String?
                    val uri = ReflectiveInvoker.call(null, ReflectiveInvoker.parseUri, arrayOf<Any?>(img)) as Uri
                    // The visibility and network-type setters get the fixed values 1 and 3.
                    val request = DownloadManager.Request(uri)
                    MethodInvoker.call(request, MethodInvoker.requestSetTitle, arrayOf<Any?>(fileName))
                    MethodInvoker.call(request, MethodInvoker.requestSetDestination, arrayOf<Any?>(Environment.DIRECTORY_DOWNLOADS, fileName))
                    MethodInvoker.call(request, MethodInvoker.requestSetVisibility, arrayOf<Any?>(1))
                    MethodInvoker.call(request, MethodInvoker.requestSetNetworkTypes, arrayOf<Any?>(3))
                    val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    // The download id returned by enqueue is cast and then not used.
                    MethodInvoker.call(dm, MethodInvoker.downloadEnqueue, arrayOf<Any?>(request)) as Long
                    // The success toast is shown right after enqueue, with a long duration value
                    // of 1.
                    MethodInvoker.call(MethodInvoker.call(null, MethodInvoker.toastMakeText,
                        arrayOf<Any?>(this, "이미지 다운로드가 완료되었습니다", 1)) as Toast,
                        MethodInvoker.toastShow, arrayOfNulls<Any>(0))
                } else {
                    MethodInvoker.call(MethodInvoker.call(null, MethodInvoker.toastMakeText,
                        arrayOf<Any?>(this, "다운로드가 실패하였습니다", 1)) as Toast,
                        MethodInvoker.toastShow, arrayOfNulls<Any>(0))
                }
                // Returning false leaves the click unconsumed, so the menu's normal handling
                // continues.
                false
            }
        }
    }

    /**
     * Sets splashShown from a parsed comparison and releases the activity-result helper before
     * super.onDestroy.
     */
    override fun onDestroy() {
        splashShown = Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1
        activityResultHelper.release()
        super.onDestroy()
    }

    /**
     * Runs the same pedometer check as onCreate. The splash replays unless the action equals a
     * decrypted string, and a null action also counts as different.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkAppSchemeNavigation(intent)
        if ((ReflectiveInvoker.call(intent, ReflectiveInvoker.intentAction,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0)) as String?)
            != StringDecryptor.decrypt(byteArrayOf(), -449192941, 1052036901, false)) {
            resetAndPlaySplash()
        }

        // Reload check
        val reloadKey = StringDecryptor.decrypt(1514032032, 1609322487, 384919389, 1881052423, byteArrayOf(), false)
        // Default value for the boolean extra, so an intent without that extra uses this value.
        val reloadDefault = Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1
        // The array has two or three slots. The key and the default fill the slots picked below.
        val reloadArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-321668135, -1462311327, byteArrayOf(), 716097064, false)) > 3) 3 else 2)
        reloadArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0] = reloadKey
        reloadArgs[if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0] = reloadDefault
        // When the reload extra is true, the foreground web view reloads and the event is sent to
        // page tracking.
        if (MethodInvoker.call(intent, MethodInvoker.intentBooleanExtra, reloadArgs) as Boolean) {
            foregroundWebView.reload()
            PageTracker.trackPage(
                StringDecryptor.decrypt(byteArrayOf(), 1636477337, 819592374, 1205137644, 489678491, false),
                StringDecryptor.decrypt(byteArrayOf(), 185247098, -883527031, -1373956516, -1552071208, false)
            )
        }

        val loadingUrlKey = StringDecryptor.decrypt(byteArrayOf(), -943337066, -1458764798, -709126214, false)
        val loadingUrlArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0)
        loadingUrlArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0] = loadingUrlKey
        var loadingUrl = ReflectiveInvoker.call(intent, ReflectiveInvoker.intentStringExtra, loadingUrlArgs) as String?
        val webOpenKey = StringDecryptor.decrypt(-70275098, 841136406, byteArrayOf(), 426895061, 1290142198, false)
        val webOpenArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0)
        // Writes slot 0 directly, so the array must have at least one element.
        webOpenArgs[0] = webOpenKey
        // Present only when the web-open extra exists. Its value is added after
        // configuration.getMessage().
        val webOpen = (ReflectiveInvoker.call(intent, ReflectiveInvoker.intentStringExtra, webOpenArgs) as String?)?.let {
            configuration.getMessage() + it
        }
        // Order of choice: the loading URL extra first, then the built web-open URL, then a
        // decrypted fallback.
        loadingUrl = loadingUrl ?: webOpen ?: StringDecryptor.decrypt(86704782, -2121739578, byteArrayOf(), 2082122756, 1062319804, false)

        // A blank result posts nothing, so an intent with neither extra leaves the current page as
        // it is.
        if (loadingUrl.isNotBlank()) {
            WebViewLoader.postUrl(foregroundWebView, loadingUrl)
        }
    }

    /**
     * Both transition arguments are 0 or 1, picked by parsed comparisons. Page tracking is
     * recorded after super.onPause.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(
            if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0,
            if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0
        )
        PageTracker.trackPage(
            StringDecryptor.decrypt(byteArrayOf(), 1636477337, 819592374, 1205137644, 489678491, false),
            StringDecryptor.decrypt(byteArrayOf(), -1957122931, -1275419384, -1343355770, -1911975389, false)
        )
    }

    /**
     * Records the resume event, then uses pendingWebViewReload to decide whether to clear web view
     * data and reload.
     */
    override fun onResume() {
        super.onResume()
        PageTracker.trackPage(
            StringDecryptor.decrypt(byteArrayOf(), 1636477337, 819592374, 1205137644, 489678491, false),
            StringDecryptor.decrypt(byteArrayOf(), -938819142, 363882728, 1505240920, false)
        )
        if (pendingWebViewReload) {
            // The flag is reset before the reload starts, so a later resume does not repeat it
            // unless the flag is set again.
            pendingWebViewReload = Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1
            foregroundWebView.run {
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false))
                clearWebViewData()
                reload()
            }
        }
    }

    /**
     * 화면 전환시 한번 호출 :: onResume 보다 먼저 실행 됨
     */
    override fun onStart() {
        // Tracking is recorded before super.onStart. checkV3 can finish the activity at this
        // point, but the calls after it still run.
        PageTracker.trackPage(
            StringDecryptor.decrypt(byteArrayOf(), 1636477337, 819592374, 1205137644, 489678491, false),
            StringDecryptor.decrypt(2131577838, -396352559, 378665378, byteArrayOf(), -199160236, false)
        )
        super.onStart()
        checkV3()
        // Refreshes the foreground web view on every start, so it must be assigned by now.
        foregroundWebView.refresh()
        lifecycleTracker.start(this)

        // While app has been brought to foreground
        MethodInvoker.call(notificationManager, MethodInvoker.notificationCancelAll,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1) 1 else 0))
        // A GONE top bar picks the first parsed comparison and any other visibility picks the
        // second.
        val shouldShowDevTopBar = if (binding.topBar.root.visibility == View.GONE)
            Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0
        else
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) > 1
        // Only two cases act. DebugFlags on with the flag set shows the URL box, and DebugFlags
        // off with the flag clear hides it. Any other combination leaves the bar as it is.
        when {
            DebugFlags.isEnabled() && shouldShowDevTopBar -> mainActivityWebViewDevMode.showUrlBox()
            !DebugFlags.isEnabled() && !shouldShowDevTopBar -> mainActivityWebViewDevMode.hideUrlBox()
        }

        // Only debug builds pass the current DebugFlags value to setDebuggingEnabled, on each
        // start.
        if (BuildType.isDebug) {
            val debugEnabled = DebugFlags.isEnabled()
            val debugArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(-624768419, -2002086939, -190996100, byteArrayOf(), false)) > 0) 1 else 0)
            debugArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1986503535, 1209871988, -419027163, 1095707713, false)) <= 1) 0 else 1] = debugEnabled
            MethodInvoker.call(null, MethodInvoker.setDebuggingEnabled, debugArgs)
        }
    }

    /**
     * 다른 앱이 전면에서 시작할 때 한번 호출
     */
    override fun onStop() {
        // Tracking is recorded before super.onStop, and the tracker started in onStart is stopped
        // afterwards.
        PageTracker.trackPage(
            StringDecryptor.decrypt(byteArrayOf(), 1636477337, 819592374, 1205137644, 489678491, false),
            StringDecryptor.decrypt(-1987317986, -171071112, byteArrayOf(), -1518425236, 929091508, false)
        )
        super.onStop()
        lifecycleTracker.stop()
    }
}
