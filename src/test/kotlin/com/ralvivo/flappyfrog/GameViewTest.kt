package com.ralvivo.flappyfrog

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSurfaceView
import unnamed.BirdSprite
import unnamed.FrogSprite
import unnamed.Size2

@RunWith(RobolectricTestRunner::class)
class GameViewTest {
    // the display's stand-in: a 480x320 bitmap the game draws on
    private class Screen : ShadowSurfaceView.FakeSurfaceHolder() {
        override fun lockHardwareCanvas(): Canvas = Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888))

        override fun unlockCanvasAndPost(canvas: Canvas?) {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After fun stop() {
        GameView.gameState = GameState.STOP
        GameView.scoreData.value = 0
    }

    // GameActivity itself cannot start here: its status-bar colour is a hidden string that Color.parseColor rejects
    // (see the note); the game view runs in a plain host activity.
    @Test fun theSurfaceSetsUpTheGameAndATapStartsIt() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val game = GameView(host)
        host.setContentView(game)
        game.surfaceCreated(Screen()) // the surface appears: the sprites are made and the game waits
        game.stopTimer()
        assertEquals(GameState.READY, GameView.gameState)

        game.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(GameState.PLAY, GameView.gameState)

        game.destroyView()
        assertEquals(GameState.STOP, GameView.gameState)
        assertEquals(0, GameView.scoreData.value)
    }

    @Test fun passingAnObstacleScoresAndTouchingItCollides() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val size = Size2(480, 320)
        val bird = BirdSprite(context, size)
        val frog = FrogSprite(context, size)
        frog.prepare()
        GameView.gameState = GameState.PLAY
        GameView.scoreData.value = 0

        assertTrue(frog.intersects(RectF(frog.bounds))) // the frog's own place
        assertFalse(frog.intersects(RectF(-100f, -100f, -90f, -90f)))

        repeat(200) { if (!frog.scored) frog.update() } // the obstacle scrolls left past the player
        idle()
        assertTrue(frog.scored)
        assertEquals(1, GameView.scoreData.value)

        bird.playerState = PlayerState.RUN
        bird.reset() // a tap while running: the frog jumps
        assertEquals(PlayerState.JUMP, bird.playerState)
        bird.release() // hit: it falls
        assertEquals(PlayerState.FALL, bird.playerState)
    }
}
