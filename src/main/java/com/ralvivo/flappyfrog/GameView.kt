/*
 * Runs a side-scrolling frog game on a SurfaceView. The view is built when the surface is created
 * while the game is stopped. A fixed-rate timer then calls makeGameFrame, which draws a frame and
 * then checks for collisions, the end of the game and level changes. Session state lives in the
 * companion object, so every GameView instance shares the score, game state and level-up flag.
 * Touches move READY to PLAY and reset the bird while playing. A collision moves PLAY to ENDING,
 * and once the bird reaches END the game is rebuilt and the state returns to STOP.
 */
package com.ralvivo.flappyfrog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.lifecycle.MutableLiveData

import java.util.Timer

import unnamed.BirdSprite
import unnamed.FrogSprite
import unnamed.FrogSprite2
import unnamed.GroundSprite
import unnamed.ScrollingBackground
import unnamed.Size2

/**
 * Frames run on the timer's background thread, while touches arrive on the UI thread, and both
 * read and write the shared gameState.
 */
class GameView(context: Context) : SurfaceView(context), SurfaceHolder.Callback {

    // Game states
    companion object SharedState {
        const val emptyString = ""
        const val SPEED_UP_FACTOR = 1.1f
        // Game session data
        var scoreData: MutableLiveData<Int> = MutableLiveData(0)
        var gameState = GameState.STOP
        /**
         * checkLevelUp only acts on a true value and clears it right away, so each time this is
         * set it triggers one speed toggle.
         */
        var levelUpPending = false
        val shared: SharedState get() = this
    }

    /**
     * This is the delay between timer runs, so there are about 62 frames per second when a frame
     * takes little time.
     */
    private val frameDelay = 16L // 16ms frame interval

    var timer: Timer? = null

    private lateinit var canvasSize: Size2
    private lateinit var viewSize: Size2

    // Game objects
    private lateinit var bird: BirdSprite
    private lateinit var groundSprite: GroundSprite
    private lateinit var background: ScrollingBackground
    private lateinit var foregroundLayer: FrogSprite2

    // Obstacles
    private lateinit var topObstacle: FrogSprite
    private lateinit var bottomObstacle: FrogSprite

    /**
     * Both values are set in startView from the canvas height. For a height of 1000 they are 27
     * and 560.
     */
    var singleWidth = 0.0f
    var singleTop = 0.0f

    // Level up state
    private var levelUpActive = false

    /**
     * Starts as a no-op, and destroyView sets it back to a no-op so a destroyed view holds no
     * reference to the caller.
     */
    private var showPopup: () -> Unit = {}

    init {
        holder.addCallback(this)
    }

    /**
     * The frame is drawn before the checks, so a collision found here first changes the state on
     * the next frame.
     */
    private fun makeGameFrame() {
        draw()
        checkBoundary()
        checkStop()
        checkLevelUp()
    }

    private fun drawCanvas() {
        val surfaceHolder = holder
        val canvas = lock(surfaceHolder)
        canvas.drawColor(Color.parseColor(GameView.emptyString))

        // Draw obstacles first
        topObstacle.draw(canvas)
        bottomObstacle.draw(canvas)

        background.draw(canvas)
        groundSprite.draw(canvas)
        foregroundLayer.draw(canvas)
        bird.draw(canvas)

        surfaceHolder.unlockCanvasAndPost(canvas)
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * The null check stops a second timer from starting. It is non-daemon, starts with no delay
     * and runs every frameDelay ms.
     */
    fun startTimer() {
        if (timer == null) {
            timer = kotlin.concurrent.timer(null, false, 0L, frameDelay) {
                // States declared at or before ENDING in GameState keep producing frames.
                if (gameState.compareTo(GameState.ENDING).toInt() <= 0) {
                    makeGameFrame()
                }
            }
        }
    }

    /**
     * Clears the companion state as well, because it would otherwise outlive this view.
     */
    fun destroyView() {
        stopTimer()
        holder.removeCallback(this)
        // clear user popup callback
        this.showPopup = {}
        scoreData.value = 0
        gameState = GameState.STOP
        levelUpPending = false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the first contact of a touch counts.
        if (event != null && event.action == 0) {
            when (gameState) {
                GameState.READY -> {
                    gameState = GameState.PLAY
                    bird.playerState = PlayerState.RUN
                }
                GameState.PLAY -> {
                    val state = bird.playerState
                    val run = PlayerState.RUN
                    val jump = PlayerState.JUMP
                    val stateValue = state.compareTo(run)
                    // Resets the bird only when its state is declared between RUN and JUMP,
                    // inclusive.
                    if ((if (stateValue < 0) false else state.compareTo(jump) <= 0)) {
                        bird.reset()
                    }
                }
                else -> {}
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Sets the callback that is invoked when a finished game is stopped.
     */
    fun setPopupCallback(callback: () -> Unit) {
        showPopup = callback
    }

    /**
     * Rebuilds the sprites before setting STOP. Cancelling the timer from its own task lets the
     * current run finish.
     */
    private fun stopGame() {
        showPopup()
        restartGame()
        gameState = GameState.STOP
        stopTimer()
    }

    /**
     * The canvas is locked once to measure it, and the sprites are created from that size.
     */
    private fun startView(holder: SurfaceHolder) {
        val canvas = lock(holder)
        canvasSize = Size2(canvas.width, canvas.height)
        // Precompute shared layout values from canvas metrics
        singleWidth = (canvasSize.height.toFloat() * 0.027f)
        singleTop = (canvasSize.height.toFloat() * 0.56f)
        holder.unlockCanvasAndPost(canvas)
        viewSize = Size2(width, height)

        // Create the game objects for the measured canvas size
        bird = BirdSprite(context, canvasSize)
        groundSprite = GroundSprite(context, canvasSize)
        background = ScrollingBackground(context, canvasSize)
        foregroundLayer = FrogSprite2(context, canvasSize)
        topObstacle = FrogSprite(context, canvasSize)
        // Only the top obstacle has its position reset here, and restartGame does the same.
        topObstacle.resetPosition()
        bottomObstacle = FrogSprite(context, canvasSize)

        gameState = GameState.READY
        startTimer()
    }

    private fun checkStop() {
        if (gameState == GameState.ENDING && bird.playerState == PlayerState.END) {
            stopGame()
        }
    }

    /**
     * Example: a background offset of 7 becomes 7.7 with pixelShift 7. The next pending flag
     * restores baseSpeed.
     */
    private fun checkLevelUp() {
        if (levelUpPending) {
            // Reset level up pending state
            levelUpPending = false

            if (levelUpActive) {
                // Restore original speeds
                background.offset = background.baseSpeed
                background.pixelShift = background.offset.toInt()

                topObstacle.offset = topObstacle.initialVelocity
                bottomObstacle.offset = bottomObstacle.initialVelocity

                // Deactivate level up state
                levelUpActive = false
            } else {
                // Speed up frog obstacles and background only
                background.offset = background.offset * SPEED_UP_FACTOR
                // toInt truncates, so pixelShift can lag behind offset by less than one pixel.
                background.pixelShift = background.offset.toInt() // Sync after speed change

                topObstacle.offset = topObstacle.offset * SPEED_UP_FACTOR
                bottomObstacle.offset = bottomObstacle.offset * SPEED_UP_FACTOR

                // Activate level up state
                levelUpActive = true
            }
        }
    }

    // True when the player's bounds hit either obstacle
    private fun touchObstacle(): Boolean {
        return topObstacle.intersects(bird.bounds) || bottomObstacle.intersects(bird.bounds)
    }

    /**
     * Collisions count only during PLAY, so READY and ENDING frames never end the game.
     */
    private fun checkBoundary() {
        if (gameState == GameState.PLAY) {
            if (touchObstacle()) {
                endGame()
            }
        }
    }

    /**
     * The sprites are released but kept. checkStop waits for the bird to reach END before
     * restartGame prepares them again.
     */
    private fun endGame() {
        gameState = GameState.ENDING
        background.release()
        foregroundLayer.release()
        topObstacle.release()
        bottomObstacle.release()
        bird.release()
    }

    private fun restartGame() {
        background.prepare()
        foregroundLayer.prepare()
        topObstacle.prepare()
        topObstacle.resetPosition()
        bottomObstacle.prepare()
        bird.prepare()
        // Reset level up state
        levelUpActive = false
    }

    private fun draw() {
        // Skips drawing when the surface is not valid, since locking an invalid surface does not
        // give a usable canvas.
        if (gameState.compareTo(GameState.ENDING).toInt() <= 0) {
            val surface = holder.surface
            if (surface.isValid) {
                drawCanvas()
            }
        }
    }

    /**
     * Resets the player score and sets the game state to [GameState.PLAY].
     */
    fun startGame() {
        // Reset score data using post to allow background updates
        scoreData.postValue(0)

        // Set game state to PLAY to begin animation
        gameState = GameState.PLAY
        bird.playerState = PlayerState.RUN
    }

    private fun lock(surfaceHolder: SurfaceHolder): Canvas {
        // Hardware-accelerated canvas is available from API 26
        val sdkInt = Build.VERSION.SDK_INT
        // Each lock must be matched by unlockCanvasAndPost on the same holder, as drawCanvas and
        // startView do.
        val canvas: Canvas = if (sdkInt >= 26) {
            surfaceHolder.lockHardwareCanvas()
        } else {
            surfaceHolder.lockCanvas()
        }
        return canvas
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Set up the view only when no game is running
        if (gameState == GameState.STOP) {
            startView(holder)
        }
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
