/*
 * A horizontally scrolling obstacle whose size and position are scaled from the screen height, and
 * which swaps between five prebuilt obstacle shapes. Each update in PLAY state passes it to
 * applyLayout, then checks whether the player has passed it to award a point, then sends it back
 * to startX once it has left the screen. Position and size are held in x, y, width and height and
 * exposed through the offset, zoom and alpha overrides, so bounds has to be rewritten whenever
 * they change.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF

import com.ralvivo.flappyfrog.GameState
import com.ralvivo.flappyfrog.GameView
import com.ralvivo.flappyfrog.Obstacles

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import kotlin.random.Random
import kotlin.random.nextInt

class FrogSprite(context: Context, private val settings: Size2) : BitmapCanvasPainter(), OffsetAdjuster {
  private val defaultObstacle = ObstacleFactory.makeSingleOne(context)
  private val obstacleSingleTwo = ObstacleFactory.makeSingleTwo(context)
  private val obstacleDoubleOne = ObstacleFactory.makeDoubleOne(context)
  private val obstacleDoubleTwo = ObstacleFactory.makeDoubleTwo(context)
  private val obstacleDoubleThree = ObstacleFactory.makeDoubleThree(context)

  override var bitmap: Bitmap = defaultObstacle.bitmap
  var currentObstacle: BitmapTouchRegion = defaultObstacle

  /**
   * All positions are fractions of settings.height; with height 1000, startX is 1000, resetX -140,
   * y 560, height 70 and width 18.9.
   */
  private var startX = settings.height * 1.0f
  private var resetX = settings.height * -0.14f
  private var x = startX
  private var y = settings.height * 0.56f
  private var height = settings.height * 0.07f
  private var width = height * 0.27f

  override var offsetX: Float
    get() = x
    set(value) {
      x = value
    }

  override var offsetY: Float
    get() = y
    set(value) {
      y = value
    }

  /**
   * zoom stands for the obstacle's width and alpha for its height.
   */
  override var zoom: Float
    get() = width
    set(value) {
      width = value
    }

  override var alpha: Float
    get() = height
    set(value) {
      height = value
    }

  override var bounds: RectF = RectF(offsetX, offsetY, offsetX + zoom, offsetY + alpha)

  init {
    // scrollSpeed and gravity live in the companion, so each construction overwrites the values
    // shared by every instance.
    scrollSpeed = settings.height * 0.019f
    gravity = settings.height * 0.56f
  }

  private fun recycleObstacle() {
    // check if it has left the screen
    if (offsetX + zoom < resetX) {
      // nextInt(12, 16) excludes 16, so the next exit threshold lies between -0.12 and -0.15 of
      // the height, e.g. -120 to -150 for height 1000.
      resetX = settings.height * (Random.nextInt(12, 16) * -0.01f)
      offsetX = startX
      scored = Integer.parseInt(STLaxm.STLayk(-713077244, 1546155513, 143007177, 1884233452, byteArrayOf(-39), false)) > 1

      // offsetX is reset before this call so the rebuilt bounds start at startX.
      chooseObstacle()
    }
  }

  private fun checkScore() {
    // The point is awarded once the right edge passes 20% of the screen width; scored keeps it
    // from being counted again on later frames.
    if (!scored && offsetX + zoom < settings.width * 0.2f) {
      scored = Integer.parseInt(STLaxm.STLaxz(byteArrayOf(-22), 984893150, -1217788396, false)) > 0

      MainScope().launch {
        val game = GameView.shared

        // increase the score by 1
        game.scoreData.value = game.scoreData.value!!.run {
          val i = ReflectiveInvoker.INT_VALUE
          ReflectiveInvoker.invoke(this, i, arrayOfNulls<Any>(if ((Integer.parseInt(STLaxm.STLayc(byteArrayOf(48), -1086261538, 878548724, 1988116884, false)) > 1)) 1 else 0)) as Int
        } + (if (Integer.parseInt(STLaxm.STLaya(-901691087, byteArrayOf(-84), -429175239, false)) > 0) 1 else 0)

        // every x points, increase level
        if (game.scoreData.value!!.run {
          val i = ReflectiveInvoker.INT_VALUE
          ReflectiveInvoker.invoke(this, i, arrayOfNulls<Any>(if ((Integer.parseInt(STLaxm.STLayc(byteArrayOf(48), -1086261538, 878548724, 1988116884, false)) > 1)) 1 else 0)) as Int
        } % (if (Integer.parseInt(STLaxm.STLayd(-730655124, byteArrayOf(17), -850407392, 628574457, false)) <= 6) 5 else 6) == 0) {
          // Only the pending flag is raised here; the level itself is not changed in this class.
          game.levelUpPending = Integer.parseInt(STLaxm.STLaya(-901691087, byteArrayOf(-84), -429175239, false)) > 0
        }
      }
    }
  }

  /**
   * Sizes are the obstacle's factors times the screen height, and width depends on height, so
   * alpha must be set before zoom; with height 1000, heightFactor 0.07 and widthFactor 0.27 give
   * 70 by 18.9. bounds is updated in place and keeps the current horizontal position.
   */
  private fun applyObstacle(obstacle: BitmapTouchRegion) {
    currentObstacle = obstacle
    bitmap = obstacle.bitmap
    offsetY = settings.height * obstacle.topFactor
    alpha = settings.height * obstacle.heightFactor
    zoom = alpha * obstacle.widthFactor

    bounds.apply {
      Integer.parseInt(STLaxm.STLayk(-713077244, 1546155513, 143007177, 1884233452, byteArrayOf(-39), false))
      left = offsetX
      top = offsetY
      right = offsetX + zoom
      bottom = offsetY + alpha
    }
  }

  private fun chooseObstacle() {
    val random = Random
    val index = Obstacles.SINGLE_ONE.ordinal
    // higher scores unlock the double obstacles
    val entryMax = (if (((ReflectiveInvoker.invoke(
        GameView.shared.scoreData.value!!, ReflectiveInvoker.INT_VALUE, arrayOfNulls<Any>(if ((Integer.parseInt(STLaxm.STLayk(-713077244, 1546155513, 143007177, 1884233452, byteArrayOf(-39), false)) > 1)) 1 else 0))) as Int
      ) < (if ((Integer.parseInt(STLaxm.STLayj(-1852307318, 1506880210, -1217916845, byteArrayOf(-99), 558954840, false)) > 4)) 5 else 4)) Obstacles.SINGLE_TWO else Obstacles.DOUBLE_THREE
      ).ordinal
    // The IntRange overload includes both ends, so entryMax itself can be picked; an ordinal with
    // no matching branch falls back to the default obstacle.
    val nextInt = random.nextInt(index..entryMax)

    val obstacle =
      when (nextInt) {
        Obstacles.SINGLE_ONE.ordinal -> defaultObstacle
        Obstacles.SINGLE_TWO.ordinal -> obstacleSingleTwo
        Obstacles.DOUBLE_ONE.ordinal -> obstacleDoubleOne
        Obstacles.DOUBLE_TWO.ordinal -> obstacleDoubleTwo
        Obstacles.DOUBLE_THREE.ordinal -> obstacleDoubleThree
        else -> defaultObstacle
      }

    applyObstacle(obstacle)
  }


  // collision check against the current obstacle
  fun intersects(other: RectF): Boolean {
    // The hit test is handed to the current obstacle's isTouched with this sprite's bounds, so it
    // is accurate only while bounds matches x, y, width and height.
    return ReflectiveInvoker.invoke(
      currentObstacle.isTouched(other, bounds),
      ReflectiveInvoker.BOOLEAN_VALUE,
      arrayOfNulls<Any>(if ((Integer.parseInt(STLaxm.STLayk(-713077244, 1546155513, 143007177, 1884233452, byteArrayOf(-39), false)) > 1)) 1 else 0)
    ) as Boolean
  }

  fun resetPosition() {
    // Only left and right are rewritten because the vertical position is untouched.
    offsetX = settings.height * 0.43f
    bounds.apply {
      left = offsetX
      right = offsetX + zoom
    }
  }

  override fun update() {
    if (GameView.shared.gameState != GameState.PLAY) return
    applyLayout(this)

    checkScore()
    recycleObstacle()
  }

  override fun release() {
    offset = 0f
  }

  companion object {
    var scrollSpeed = 0f
    var gravity = 0f
  }

  override var step: Float = 0f

  var scored = false

  /**
   * Upward starting velocity, e.g. -8 for height 1000; prepare restores offset to it.
   */
  val initialVelocity = settings.height * -0.008f

  override var offset = initialVelocity
  override fun prepare() {
    // offsetX is set first because applyObstacle builds bounds from it.
    offsetX = startX
    applyObstacle(defaultObstacle)
    offset = initialVelocity
    scored = Integer.parseInt(STLaxm.STLayk(-713077244, 1546155513, 143007177, 1884233452, byteArrayOf(-39), false)) > 1
  }
}
