/*
 * Models the player sprite of a side-scrolling game drawn through PlayerCanvasPainter, with its
 * size, ground line and gravity all derived from fractions of the screen Size2. prepare puts it on
 * the ground in READY, update applies motion and then state changes, and prepareFrame advances a
 * two-bitmap animation. reset begins a jump and release begins a fall, and landing turns a jump
 * into RUN and a fall into END.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import com.ralvivo.flappyfrog.PlayerState

class BirdSprite(context: Context, private val screen: Size2) : PlayerCanvasPainter() {
    companion object {
        /**
         * Horizontal placement as a fraction of screen width; a 1080-wide screen puts offsetX at
         * 216.
         */
        const val BIRD_X_RATIO = 0.2f
        /**
         * Shared by every instance; in this class it is set only in init, so it is 0 until the
         * first sprite is built and then follows the newest screen height.
         */
        var scrollSpeed = 0f
    }

    // 애니메이션 프레임 리소스
    private val runBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.frog_run, ObstacleFactory.defaultOptions)
    private val flapBitmap =
        BitmapFactory.decodeResource(context.resources, R.drawable.frog_flap, ObstacleFactory.defaultOptions)

    override var bitmap: Bitmap = runBitmap // runBitmap부터
    override var offsetX: Float = screen.width * BIRD_X_RATIO
    /**
     * alpha serves as the sprite height: 7% of screen height, so 140 on a 2000-high screen.
     */
    override var alpha: Float = screen.height * 0.07f

    /**
     * Top edge when standing, 62% of screen height minus 85% of alpha; for height 2000 that is
     * 1240 − 119 = 1121, and it must be declared after alpha because it reads it.
     */
    private val groundY: Float = screen.height * 0.62f - alpha * 0.85f
    /**
     * Taken from runBitmap, the initial bitmap, so zoom keeps its proportions: a 200×100 bitmap
     * gives ratio 2 and zoom 280 for alpha 140.
     */
    private val aspectRatio: Float = bitmap.width.toFloat() / bitmap.height

    override var offsetY: Float = groundY   // 지면 위치에서 시작
    override var zoom: Float = alpha * aspectRatio

    /**
     * Built from the values above; prepare moves only its top and bottom because offsetX never
     * changes in this class.
     */
    override var bounds: RectF =
        RectF(offsetX, offsetY, (offsetX + zoom), (offsetY + alpha))

    /**
     * 0.05% of screen height, e.g. 1.0 for height 2000; prepare also restores velocity to this
     * value.
     */
    private val gravity = screen.height * 0.0005f

    override var offset: Float = 0f
    override var velocity: Float = gravity
    private var frame = 0

    override var playerState: PlayerState = PlayerState.READY

    init {
        scrollSpeed = screen.height * 0.005f
    }

    override fun prepare() {
        offsetY = groundY
        StringDecoder.fromTwoKeysBytesAndKey(-505718122, 1483951833, byteArrayOf(19), 2097473788, false).toInt()
        bounds.top = offsetY
        bounds.bottom = offsetY + alpha
        offset = 0f
        velocity = gravity
        frame = if (StringDecoder.fromTwoKeysBytesAndKey(-505718122, 1483951833, byteArrayOf(19), 2097473788, false).toInt() <= 1) 0 else 1
        bitmap = runBitmap
        playerState = PlayerState.READY
    }

    override fun update() {
        // applyTo runs first so updateState judges landing from the freshly computed offsetY.
        applyTo(this, groundY)
        updateState()
    }

    private fun getCheckResult(): Boolean {
        // Exact float equality with groundY picks the branch; each branch takes its answer from a
        // decoded value compared with a threshold.
        val applyGround = offsetY == groundY
        return if (applyGround) {
            StringDecoder.fromTwoKeysAndBytes(-1300619360, -1992380440, byteArrayOf(-116), false).toInt() > 0
        } else {
            StringDecoder.fromTwoKeysBytesAndKey(-505718122, 1483951833, byteArrayOf(19), 2097473788, false).toInt() > 1
        }
    }

    // JUMP..JUMP2 상태에서 지면에 닿으면 RUN, 낙하 중 지면에 닿으면 END
    private fun updateState() {
        val state = playerState
        val jumpLowerBound =
            if (StringDecoder.fromTwoKeysBytesAndKey(-505718122, 1483951833, byteArrayOf(19), 2097473788, false).toInt() > 1) 1 else 0
        // Enum compareTo gives the ordinal difference, so this tests whether the state lies from
        // JUMP, or one entry past it when the lower bound is 1, up to JUMP2.
        val isJumping = if (jumpLowerBound <= state.compareTo(PlayerState.JUMP)) {
            if (state.compareTo(PlayerState.JUMP2) <= 0) {
                StringDecoder.fromTwoKeysAndBytes(-1300619360, -1992380440, byteArrayOf(-116), false).toInt() > 0
            } else {
                StringDecoder.fromTwoKeysBytesAndKey(-505718122, 1483951833, byteArrayOf(19), 2097473788, false).toInt() > 1
            }
        } else {
            StringDecoder.fromTwoKeysBytesAndKey(-505718122, 1483951833, byteArrayOf(19), 2097473788, false).toInt() > 1
        }

        if (isJumping && getCheckResult()) playerState = PlayerState.RUN
        // Runs after the RUN check and so reads the possibly updated state; a landing while in
        // FALL finishes the run as END.
        if (playerState == PlayerState.FALL && getCheckResult()) playerState = PlayerState.END
    }

    override fun prepareFrame() {
        // Animation halts from FALL onward in enum order, leaving whichever bitmap was last shown.
        if (playerState.ordinal < PlayerState.FALL.ordinal) {
            frame +=
                if (StringDecoder.fromTwoKeysAndBytes(-1300619360, -1992380440, byteArrayOf(-116), false).toInt() > 0) 1 else 0
            // Once the counter passes 4 or 5 it restarts and the sprite flips between the two
            // bitmaps, compared by identity.
            if (frame > if (StringDecoder.fromBytesAndThreeKeys(byteArrayOf(), 252289153, -64090873, 282815324, false).toInt() > 5) 5 else 4) {
                frame = if (StringDecoder.fromTwoKeysBytesAndKey(-505718122, 1483951833, byteArrayOf(19), 2097473788, false).toInt() > 1) 1 else 0
                bitmap = if (bitmap === runBitmap) flapBitmap else runBitmap
            }
        }
    }

    override fun reset() {
        // Only a jump started from RUN becomes JUMP; from any other state, READY or mid-jump
        // included, it becomes JUMP2.
        playerState = if (playerState == PlayerState.RUN) PlayerState.JUMP else PlayerState.JUMP2
        // Upward push of 1% of screen height, e.g. −20 on a 2000-high screen.
        offset = -screen.height * 0.01f
        // A nonzero step moves offsetY off groundY, which changes the exact comparison in
        // getCheckResult.
        offsetY -= if (StringDecoder.fromTwoKeysAndBytes(-1300619360, -1992380440, byteArrayOf(-116), false).toInt() > 0) 1 else 0
    }

    override fun release() {
        playerState = PlayerState.FALL
        offset = -screen.height * 0.01f
        // The fall starts at four or five times gravity, e.g. 4.0 or 5.0 when gravity is 1.0.
        velocity =
            gravity * if (StringDecoder.fromKeyBytesAndTwoKeys(1523772358, byteArrayOf(), 2016210319, -1448461615, false).toInt() > 4) 5 else 4
    }
}
