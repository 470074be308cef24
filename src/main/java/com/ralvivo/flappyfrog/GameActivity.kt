/*
 * Runs the game screen: onCreate binds the layout's views, wires the start, restart and exit
 * buttons, then builds a GameView and inserts it into gameLayout. Game flow runs through the
 * shared GameView.gameState and GameView.scoreData, which this activity sets and observes. Score
 * changes update textScore, and GameView calls back into showPopup to reveal the end screen.
 * onPause and onResume stop and restart the GameView timer, using the BACKGROUND state to tell a
 * lifecycle pause apart from a fresh launch.
 */
package com.ralvivo.flappyfrog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import unnamed.R
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder

/**
 * The lateinit views below hold values only after onCreate has run; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class GameActivity : AppCompatActivity() {
    lateinit var gameView: GameView

    lateinit var gameLayout: ConstraintLayout
    lateinit var playLayout: ConstraintLayout
    lateinit var endLayout: ConstraintLayout
    lateinit var exitButton: ImageView
    lateinit var restartButton: ImageView
    lateinit var textScore: TextView
    lateinit var endScore: TextView


    // 상태바 색상 및 아이콘 설정
    private fun setStatusBar() {
        // Both branches set the status bar color from a resource id resolved at runtime; on API 30
        // and up, the insets controller also requests the light status bar appearance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ReflectiveInvoker.invoke(window, ReflectiveInvoker.SET_STATUS_BAR_COLOR,
            ReflectiveInvoker.invoke(null, ReflectiveInvoker.RESOLVE_IDENTIFIER,
            StringDecoder.decodeOne(1121886773, -856546054, 747578616, -1835034035,
            byteArrayOf(), false)) as Int)
            // The controller can be null, so the appearance call is skipped in that case instead
            // of failing.
            val windowInsetsController =
                ReflectiveInvoker.invoke(window, ReflectiveInvoker.GET_INSETS_CONTROLLER) as WindowInsetsController?
            windowInsetsController?.let {
                ReflectiveInvoker.invoke(it, ReflectiveInvoker.SET_SYSTEM_BARS_APPEARANCE,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        } else {
            ReflectiveInvoker.invoke(window, ReflectiveInvoker.SET_STATUS_BAR_COLOR,
            ReflectiveInvoker.invoke(null, ReflectiveInvoker.RESOLVE_IDENTIFIER, StringDecoder.decodeOne(1121886773, -856546054, 747578616, -1835034035,
            byteArrayOf(), false)) as Int)
        }
        // The light status bar flag on the decor view is applied at every API level, after the
        // version branch.
        ReflectiveInvoker.invoke(ReflectiveInvoker.invoke(window, ReflectiveInvoker.GET_DECOR_VIEW) as View,
        ReflectiveInvoker.SET_SYSTEM_UI_VISIBILITY, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    // 팝업창 표시
    fun showPopup() {
        // Wrapped in runOnUiThread so the view updates run on the main thread, whichever thread
        // invokes the callback.
        runOnUiThread {
            // 0 is View.VISIBLE; the end score then shows the current scoreData value as a string.
            endLayout.visibility = 0
            ReflectiveInvoker.invoke(endScore, ReflectiveInvoker.SET_TEXT,
                ReflectiveInvoker.invoke(null, ReflectiveInvoker.TO_STRING, GameView.scoreData.value) as String)
        }
    }
    // onCreate 호출 시에만 실행
    private fun startGame() {
        // This must run after the views are bound, since the popup callback and addView depend on
        // endLayout and gameLayout.
        gameView = GameView(this)
        gameView.setPopupCallback(::showPopup)
        // The child index, 0 or 1, comes from comparing a decoded number with 1, which decides
        // whether GameView is drawn beneath or above the layout's existing first child.
        gameLayout.addView(gameView,
            if (StringDecoder.decodeOne(177262695, -1355688931, 920885292, -929246578, byteArrayOf(), false).toInt() <= 1) 0 else 1)
    }

    // 액티비티 등록 시
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // The !! turns an id missing from activity_game into an immediate NullPointerException
        // here rather than a later failure.
        gameLayout = findViewById<ConstraintLayout>(R.id.gameLayout)!!
        playLayout = findViewById<ConstraintLayout>(R.id.playLayout)!!
        endLayout = findViewById<ConstraintLayout>(R.id.endLayout)!!
        exitButton = findViewById<ImageView>(R.id.exitButton)!!
        restartButton = findViewById<ImageView>(R.id.restartButton)!!
        textScore = findViewById<TextView>(R.id.textScore)!!
        endScore = findViewById<TextView>(R.id.endScore)!!

        // Tapping the start overlay hides it (4 is View.INVISIBLE), starts the game and shows the
        // score text (0 is View.VISIBLE).
        playLayout.setOnClickListener{
            ReflectiveInvoker.invoke(it, ReflectiveInvoker.SET_VISIBILITY, 4)
            gameView.startGame()
            ReflectiveInvoker.invoke(textScore, ReflectiveInvoker.SET_TEXT_VIEW_VISIBILITY, 0)
        }

        // Restart resets the score, sets READY and restarts the timer before hiding the end popup.
        restartButton.setOnClickListener {
            GameView.scoreData.value = ReflectiveInvoker.invoke(null, ReflectiveInvoker.GET_VALUE, 0) as Int?
            GameView.gameState = GameState.READY
            gameView.startTimer()
            endLayout.visibility = 4
        }

        exitButton.setOnClickListener {
            finish()
        }

        // gameState is held on GameView rather than an instance, so any state left by an earlier
        // activity is overwritten with STOP here.
        GameView.gameState = GameState.STOP
        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed on destroy.
        GameView.scoreData.observe(this, Observer {
            runOnUiThread {
                ReflectiveInvoker.invoke(textScore, ReflectiveInvoker.SET_TEXT,
                    ReflectiveInvoker.invoke(null, ReflectiveInvoker.TO_STRING, it) as String)
            }
        })

        setStatusBar()
        startGame()
    }

    override fun onDestroy() {
        super.onDestroy()
        gameView.destroyView()
    }

    /**
     * BACKGROUND marks a pause caused by the lifecycle, which is the only state onResume acts on.
     */
    override fun onPause() {
        super.onPause()
        GameView.gameState = GameState.BACKGROUND
        gameView.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // A STOP state, as set in onCreate, skips this block, so the timer restarts only after a
        // lifecycle pause.
        if (GameView.gameState == GameState.BACKGROUND) {
            gameView.visibility =
                if (StringDecoder.decodeOne(177262695, -1355688931, 920885292, -929246578, byteArrayOf(), false).toInt() <= 1) 0 else 1
            GameView.gameState = GameState.READY
            gameView.startTimer()
        }
    }
}
