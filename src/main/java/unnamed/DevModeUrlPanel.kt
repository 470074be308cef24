/*
 * Drives a developer-mode URL bar over a WebView: a text box with config and load buttons, plus a
 * history list backed by DevModeDataStore.subscribers. init must run first, because it hides both
 * panels, wires the click listeners and creates the lateinit history adapter that submitUrl and
 * the delete-all confirmation depend on. A MutableStateFlow holds whether the list is expanded,
 * and a coroutine on MainScope collects it, rebuilding the list's layout manager and toggle label
 * on each change. Tapping the text field opens the list, the load button closes it and passes the
 * typed text to loadUrl, and saveUrl appends timestamped entries.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvivo.core.ui.xml.dialog.DialogFragmentTwoButton
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DevModeUrlPanel(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val webView: WebView,
    urlBoxRoot: ConstraintLayout,
    urlListRoot: ConstraintLayout,
    private val startConfigActivity: () -> Unit,
    private val loadUrl: (String) -> Unit
) {

    private val urlBoxHolder = ScreenViewHolder(urlBoxRoot)
    private val urlListHolder = ContentViews(urlListRoot)
    private val showAnimation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.url_box_show)
    private val hideAnimation = AnimationUtils.loadAnimation(context.applicationContext, R.anim.url_box_hide)

    /**
     * Within this class it is only written, in submitUrl, with the field's current text.
     */
    var currentUrl: String = StringCipher.decode(byteArrayOf(), 1796743444, -863734381, 1037250870, -1287035288, false)
    private val urlRecyclerView = urlListHolder.recyclerView
    private lateinit var adapter: UrlHistoryAdapter
    /**
     * True means expanded, so the first collection lays the list out reversed.
     */
    private val expandedState = MutableStateFlow(true)

    fun init() {
        urlBoxHolder.rootLayout.visibility = View.INVISIBLE
        urlListHolder.rootLayout.visibility = View.INVISIBLE
        devModeUrlEvent()
        initUrlRecyclerView()
    }

    private fun devModeUrlEvent() {
        urlBoxHolder.apply {
            editText.setOnClickListener(::onSubmitClicked)
            imageView.setOnClickListener(::onStartConfigClicked)
            button.setOnClickListener(::onLoadClicked)
        }
        urlListHolder.apply {
            secondaryButton.setOnClickListener(::onToggleClicked)
            primaryButton.setOnClickListener(::onDeleteAllClicked)
        }
    }

    private fun initUrlRecyclerView() {
        adapter = UrlHistoryAdapter(
            arrMutable = DevModeDataStore.subscribers,
            webView = webView,
            closeUrlHistory = ::hideUrlList
        )
        urlListHolder.recyclerView.adapter = adapter
        sortWebViewHistory()
    }

    private fun sortWebViewHistory() {
        // A StateFlow hands its current value to a new collector at once, so this block runs
        // immediately on launch and again on every change of value.
        MainScope().launch {
            expandedState.collect { isExpanded ->
                urlListHolder.secondaryButton.text = if (isExpanded) {
                    StringCipher.decode(byteArrayOf(), -850707663, -2128901920, -1454254672, -2117425781, false)
                } else {
                    StringCipher.decode(1752553292, byteArrayOf(), 622589661, false)
                }
                // A fresh LinearLayoutManager is built for each state. When expanded, the layout
                // is reversed and scrolled to the index equal to the number of currently attached
                // child views. When collapsed, it runs top-down from position 0.
                urlRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext).apply {
                    val startIndex = if (isExpanded) urlRecyclerView.childCount else 0
                    scrollToPositionWithOffset(startIndex, 0)
                    reverseLayout = isExpanded
                }
                urlRecyclerView.setHasFixedSize(true)
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        submitUrl()
    }

    private fun submitUrl() {
        currentUrl = urlBoxHolder.editText.text.toString()
        urlBoxHolder.editText.focusable = View.FOCUSABLE
        urlBoxHolder.button.visibility = View.VISIBLE
        urlListHolder.rootLayout.visibility = View.VISIBLE
        // StateFlow ignores setting an equal value, so this re-lays out the list only if it was
        // collapsed.
        expandedState.value = true
        // A full refresh makes entries added by saveUrl since the last submit appear; the adapter
        // set in init must still be attached.
        urlListHolder.recyclerView.adapter!!.notifyDataSetChanged()
    }

    private fun onStartConfigClicked(view: View) {
        startConfigActivity()
    }

    private fun onToggleClicked(view: View) {
        // Flipping the value makes the collector swap the label and the layout direction.
        expandedState.value = !expandedState.value
    }

    private fun onLoadClicked(view: View) {
        // Closes the list and makes the field non-focusable before loading, then uses the field's
        // window token to dismiss the keyboard.
        hideUrlList()
        loadUrl(urlBoxHolder.editText.text.toString())

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(urlBoxHolder.editText.windowToken, 0)
    }

    private fun onDeleteAllClicked(view: View) {
        DialogFragmentTwoButton.show(
            fragmentManager = fragmentManager,
            title = "",
            message = "모든 URL을 삭제하시겠습니까?",
            onConfirm = { adapter.clearItems() }
        )
    }

    fun clearUrlState() {
        // GONE removes both panels from layout, whereas hideUrlList and hideUrlBox use INVISIBLE,
        // which keeps their space.
        urlBoxHolder.rootLayout.visibility = View.GONE
        urlListHolder.rootLayout.visibility = View.GONE
        DevModeDataStore.subscribers.addAll(DevModeDataStore.subscribers)
    }

    fun saveUrl(url: String) {
        // A new formatter is created on each call and stamps the current time. The list is not
        // notified here, so the entry shows after the next submitUrl.
        val timestamp = SimpleDateFormat(StringCipher.decode(byteArrayOf(), 1704176643, -1577064372, false)).format(Date())
        DevModeDataStore.subscribers.add(DevModeUrlData(timestamp, url))
    }

    fun setInputText(text: String) {
        urlBoxHolder.editText.setText(text)
    }

    fun hideUrlList() {
        urlListHolder.rootLayout.visibility = View.INVISIBLE
        urlBoxHolder.apply {
            // submitUrl reverses both steps, restoring FOCUSABLE and showing the load button.
            editText.focusable = View.NOT_FOCUSABLE
            button.visibility = View.GONE
        }
    }

    fun showUrlBox() {
        val urlBox = urlBoxHolder.rootLayout
        // The guard stops repeated calls from restarting the show animation on a box that is
        // already visible.
        if (urlBox.visibility != View.VISIBLE) {
            urlBox.startAnimation(showAnimation)
            urlBox.visibility = View.VISIBLE
            urlBox.requestFocus()
        }
    }

    fun hideUrlBox() {
        val urlBox = urlBoxHolder.rootLayout
        // Only a visible box animates out, so calling this while it is hidden does nothing.
        if (urlBox.visibility == View.VISIBLE) {
            urlBox.startAnimation(hideAnimation)
            urlBox.visibility = View.INVISIBLE
        }
    }
}
