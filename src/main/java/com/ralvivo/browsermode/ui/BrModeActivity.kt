/*
 * Builds a settings-style menu screen from a list of title and action pairs, adding one tappable
 * row per pair to menuContainer. One entry fills logContainer with a long-press "save all" row
 * followed by one row per log file from DevLogger and then reveals scrollView. Rows open the file,
 * and long presses copy or export it. Back presses use scrollView's visibility as the state: a
 * visible log list is hidden first, and otherwise the activity finishes. Many framework calls go
 * through ReflectiveInvoker or MethodInvoker, keyed by named constants, with argument arrays sized
 * and indexed by comparisons on StringDecoder output.
 */
package com.ralvivo.browsermode.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.ralvivo.browsermode.explorer.ExplorerActivity
import unnamed.AppContextLauncher
import unnamed.BrModeBinding
import unnamed.HackleManager
import unnamed.DevLogger
import unnamed.MethodInvoker
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder
import unnamed.setStatusBarColor
import unnamed.startActivityClearTop

/**
 * Every view lookup goes through binding, so onCreate must assign it before initView or any
 * listener runs; reading it earlier throws UninitializedPropertyAccessException.
 */
class BrModeActivity : AppCompatActivity() {
    lateinit var binding: BrModeBinding

    // dp → px 변환
    private fun Int.dpToPx() =
        ((ReflectiveInvoker.invoke(
            resources,
            ReflectiveInvoker.GET_DISPLAY_METRICS,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() <= 1) 0 else 1
            )
        ) as DisplayMetrics).density * this).toInt()

    // 로그 리스트를 표시할 커스텀 TextView
    inner class ItemTextView(context: Context) : AppCompatTextView(context) {
        init {
            gravity = Gravity.CENTER_VERTICAL
            letterSpacing = -0.04f
            // Row height comes from dpToPx, which multiplies the display density by the dp value
            // and truncates, so 60 dp at density 2.75 gives 165 px.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                60.dpToPx()
            )
            setTextColor(Color.BLACK)
            // Only the left padding is set, 20 dp at 2.75 density giving 55 px; the other sides
            // stay 0.
            setPadding(
                20.dpToPx(),
                0,
                0,
                0
            )
        }
    }

    /**
     * Built on first access, which happens in initView, so the decoded comparisons run once per
     * activity instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val itemList: List<Pair<String, () -> Unit>> by
        lazy {
            // The cast at the end assumes each of the five slots is written exactly once; the
            // computed indices below must resolve to 0 through 4 without overlap.
            val pairs = arrayOfNulls<Pair<String, () -> Unit>>(5) // five entries are written below
            pairs[if (StringDecoder.decode(545820490, byteArrayOf(), 832407180, -623605554, false).toInt() > 1) 1 else 0] =
                StringDecoder.decode(267173279, -716967817, byteArrayOf(), 1438598571, false) to
                    { startActivityClearTop(BrInfoActivity::class.java) }
            pairs[if (StringDecoder.decode(746788994, byteArrayOf(), 61776402, -1519850296, 1582191109, false).toInt() > 0) 1 else 0] =
                StringDecoder.decode(919973875, 1379688045, byteArrayOf(), 1871292575, 1606970634, false) to
                    { showLogList() }
            pairs[2] =
                StringDecoder.decode(1545539116, 241482421, -2051150054, byteArrayOf(), false) to
                    { AppContextLauncher.instance.launch(this) }
            pairs[if (StringDecoder.decode(568053633, -2042963689, byteArrayOf(), 1389756712, 460043642, false).toInt() > 4) 4 else 3] =
                StringDecoder.decode(-2101750655, byteArrayOf(), 2073584367, 527686120, -1848855744, false) to
                    {
                        startActivityClearTop(ExplorerActivity::class.java)
                    }
            // The array holds indices 0 to 4 only, so this comparison has to resolve to 4 for the
            // write to succeed.
            pairs[if (StringDecoder.decode(-709598284, 940053939, byteArrayOf(), -2042111418, false).toInt() <= 5) 4 else 5] =
                StringDecoder.decode(-558060725, byteArrayOf(), 347169628, false) to
                    { HackleManager.showUserExplorer() }
            // The spread keeps array order, and that order becomes the top-to-bottom order of the
            // menu rows.
            listOf(*pairs) as List<Pair<String, () -> Unit>>
        }

    /**
     * Runs once from onCreate; a second call would append a duplicate set of rows because
     * menuContainer is never cleared.
     */
    private fun initView() {
        // 뒤로가기 버튼
        binding.backButton.setOnClickListener { onBackPressed() }
        // 리스트 아이템을 동적으로 추가
        itemList.forEach { (title, action) ->
            val view = TextView(this)
            view.layoutParams = ViewGroup.LayoutParams(
                if (StringDecoder.decode(-411200456, 703907397, byteArrayOf(), -951678329, 1274096841, false).toInt() > -2)
                    ViewGroup.LayoutParams.MATCH_PARENT
                else
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                60.dpToPx()
            )
            view.text = title
            view.letterSpacing = -0.04f
            view.gravity = Gravity.CENTER_VERTICAL
            view.setPadding(
                20.dpToPx(),
                if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0,
                if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0,
                if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0
            )
            view.setTextColor(
                if (StringDecoder.decode(1949177280, byteArrayOf(), -1065954180, -1516301565, false).toInt() > -16777217)
                    -16777216
                else
                    -16777217
            )
            // The stored lambda captures the activity, so actions such as startActivityClearTop
            // and showLogList run against this screen.
            view.setOnClickListener { action() }
            binding.menuContainer.addView(view)
        }
    }

    // 로그 리스트를 보여주고, 각 로그 파일을 처리하는 함수
    private fun showLogList() {
        // Clearing first keeps repeated taps on the log entry from stacking duplicate rows.
        ReflectiveInvoker.invoke(
            binding.logContainer,
            ReflectiveInvoker.REMOVE_ALL_VIEWS,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0
            )
        )

        // 전체 파일 저장 버튼
        ItemTextView(this)
            .apply {
                text = StringDecoder.decode(byteArrayOf(), 679306921, 1519539121, 2055388880, -1447587559, false)
                gravity = Gravity.CENTER

                val padding =
                    if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0

                // setPadding takes four ints, so the array must end up with four slots and every
                // slot filled by the index writes below.
                val paddingArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decode(-120559805, 70836928, -1943840373, -2144900694, byteArrayOf(107), false).toInt() <= 5) 4 else 5
                )
                paddingArgs[if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0] =
                    padding
                paddingArgs[if (StringDecoder.decode(-1475745435, -653857928, byteArrayOf(), 2139170809, 1262770805, false).toInt() > 0) 1 else 0] =
                    padding
                paddingArgs[if (StringDecoder.decode(byteArrayOf(), -1546394966, -894877668, 822477869, 1594321464, false).toInt() > 1) 2 else 1] =
                    padding
                paddingArgs[if (StringDecoder.decode(-385691360, 467621695, byteArrayOf(), -1033851150, false).toInt() <= 4) 3 else 4] =
                    padding
                // The same padding value is applied to all four sides through the reflective call.
                ReflectiveInvoker.invoke(this, ReflectiveInvoker.SET_PADDING, paddingArgs)
            }
            .also { text ->
                text.setOnLongClickListener {
                    // Long-press writes out every log through DevLogger before the confirmation
                    // toast appears.
                    DevLogger.exportLogs(this)
                    // makeText is static, so the receiver passed is null and the context is the
                    // first argument.
                    val toast = ReflectiveInvoker.invoke(
                        null,
                        ReflectiveInvoker.TOAST_MAKE_TEXT,
                        arrayOf<Any?>(
                            this,
                            "전체 파일을 저장합니다.",
                            Toast.LENGTH_SHORT
                        )
                    ) as Toast
                    ReflectiveInvoker.invoke(toast, ReflectiveInvoker.SHOW, arrayOfNulls<Any>(0))
                    // Returning true consumes the long press so no ordinary click fires
                    // afterwards.
                    true
                }
                // Added before the file rows, so the save-all row always sits at the top of the
                // list.
                binding.logContainer.addView(text)
            }

        // 로그 파일 목록을 가져오기
        DevLogger.listLogFiles(this).filterNotNull()
            .reversed()
            .forEach { file ->
                // 각 로그 항목에 대한 TextView 생성
                binding.logContainer.addView(
                    ItemTextView(this)
                        .apply {
                            // File rows are added after dropping null entries, in the reverse of
                            // the order listLogFiles returns.
                            text = file.name
                            setOnClickListener {
                                // Inside apply, this is the row view, so the activity is named
                                // explicitly for the viewer's context.
                                FileViewer.startViewer(
                                    this@BrModeActivity,
                                    ReflectiveInvoker.invoke(
                                        file,
                                        ReflectiveInvoker.GET_ABSOLUTE_PATH,
                                        arrayOfNulls<Any>(0)
                                    ) as String
                                )
                            }

                            setOnLongClickListener {
                                // Copies only this file, in contrast to the save-all row, and the
                                // toast then reports the file name.
                                DevLogger.copyToDownloads(file)

                                Toast.makeText(
                                    this@BrModeActivity,
                                    ReflectiveInvoker.invoke(file, ReflectiveInvoker.GET_NAME, arrayOfNulls<Any>(0)) as String +
                                        " 파일을 저장합니다.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Consumes the long press so the viewer is not also opened.
                                true
                            }
                        }
                )
            }
        // Making the list visible is what onBackPressed later checks to decide between hiding it
        // and finishing.
        binding.scrollView.visibility = View.VISIBLE
    }

    // 뒤로가기 버튼 클릭 시 처리
    override fun onBackPressed() {
        // Visible list means the first back press only hides it; any other visibility falls
        // through to finish.
        if (ReflectiveInvoker.invoke(
                binding.scrollView,
                ReflectiveInvoker.GET_VISIBILITY,
                arrayOfNulls<Any>(
                    if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0
                )
            ) as Int == View.VISIBLE
        ) {
            // The replacement visibility is chosen by a decoded comparison and passed through a
            // one-element argument array.
            val visibility =
                if (StringDecoder.decode(-120559805, 70836928, -1943840373, -2144900694, byteArrayOf(107), false).toInt() > 3) 4 else 3
            val visibilityArgs = arrayOfNulls<Any>(
                if (StringDecoder.decode(-1475745435, -653857928, byteArrayOf(), 2139170809, 1262770805, false).toInt() > 0) 1 else 0
            )
            visibilityArgs[if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0] =
                visibility
            ReflectiveInvoker.invoke(
                binding.scrollView,
                ReflectiveInvoker.SET_VISIBILITY,
                visibilityArgs
            )
        } else {
            // Reached only when the log list is not showing.
            finish()
        }
    }

    // BrowserMode 생성 시 초기화
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 바인딩을 이용한 뷰 설정
        binding = BrModeBinding.inflate(layoutInflater)
        // The content view must be set before initView adds rows to binding.menuContainer.
        setContentView(binding.root)

        val color =
            if (StringDecoder.decode(-411200456, 703907397, byteArrayOf(), -951678329, 1274096841, false).toInt() > -2) -1 else -2
        val colorArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1475745435, -653857928, byteArrayOf(), 2139170809, 1262770805, false).toInt() > 0) 1 else 0
        )
        colorArgs[if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0] =
            color
        // Integer.valueOf is called reflectively on a boxed argument, and the result is cast back
        // to Int for setStatusBarColor.
        setStatusBarColor(
            MethodInvoker.invoke(null, MethodInvoker.INTEGER_VALUE_OF, colorArgs) as Int
        )

        // Runs last, after binding and the status bar are set up.
        initView()
    }

    override fun onPause() {
        super.onPause()
        // Called in onPause so the chosen enter and exit animation resources apply to the
        // transition away from this screen.
        overridePendingTransition(
            if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() > 1) 1 else 0,
            if (StringDecoder.decode(-129375217, -399565136, byteArrayOf(), -2007681252, false).toInt() <= 1) 0 else 1
        )
    }
}
