/*
 * Decodes obstacle drawables and wraps each bitmap in a BitmapTouchRegion together with a
 * collision lambda. Callers pass a Context and, optionally, one of two shared Options objects:
 * defaultOptions for full size, or subsampledOptions for half width and half height. Both decode
 * to RGB_565. Each factory call decodes its resource again. The margins used by every lambda are
 * read from BirdSprite and FrogSprite each time the lambda runs.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ObstacleFactory {
val defaultOptions = createOptions(1)
val subsampledOptions = createOptions(2)

/**
 * Builds one Options object, which the two vals above share across all factory calls.
 */
fun createOptions(inSampleSize: Int): BitmapFactory.Options {
    return BitmapFactory.Options().apply {
        // A value of 1 or less is left unset, which decodes at full size. A value of 2 gives a
        // quarter of the pixels, e.g. 400x200 becomes 200x100.
        if (inSampleSize > 1) this.inSampleSize = inSampleSize
        // RGB_565 stores 2 bytes per pixel and has no alpha channel.
        inPreferredConfig = Bitmap.Config.RGB_565
    }
}

// Each obstacle carries a hit test: true when the first rectangle overlaps the obstacle area derived from the second, with a margin.
fun makeSingleOne(context: Context, bitmapOption: BitmapFactory.Options = defaultOptions): BitmapTouchRegion {
    val res: Resources = context.resources
    val bitmap: Bitmap = BitmapFactory.decodeResource(res, R.drawable.obstacle_1_1, bitmapOption)
    val topOffset = 0.27f
    // The test shrinks the second rectangle's horizontal span by BirdSprite.scrollSpeed on each
    // side. With left 100, right 200 and a margin of 5, it hits when the first rectangle's right
    // is over 105 and its left is under 195. The first rectangle's top is never checked.
    return BitmapTouchRegion(bitmap, 0.56f, 0.07f, topOffset) { p_xWidthBefore, p_xWidthAfter ->
        p_xWidthBefore.right > p_xWidthAfter.left + BirdSprite.scrollSpeed && p_xWidthBefore.left < p_xWidthAfter.right - BirdSprite.scrollSpeed && p_xWidthBefore.bottom > p_xWidthAfter.top + BirdSprite.scrollSpeed
    }
}

fun makeSingleTwo(context: Context, bitmapOption: BitmapFactory.Options = defaultOptions): BitmapTouchRegion {
    val res: Resources = context.resources
    val bitmap: Bitmap = BitmapFactory.decodeResource(res, R.drawable.obstacle_1_2, bitmapOption)
    val topTopOffset = 0.73f
    // Same hit test as makeSingleOne; only the drawable and the final fraction differ.
    return BitmapTouchRegion(bitmap, 0.56f, 0.07f, topTopOffset) { p_xWidthBefore, p_xWidthAfter ->
        p_xWidthBefore.right > p_xWidthAfter.left + BirdSprite.scrollSpeed && p_xWidthBefore.left < p_xWidthAfter.right - BirdSprite.scrollSpeed && p_xWidthBefore.bottom > p_xWidthAfter.top + BirdSprite.scrollSpeed
    }
}

fun makeDoubleOne(context: Context, bitmapOption: BitmapFactory.Options = defaultOptions): BitmapTouchRegion {
    val res: Resources = context.resources
    val bitmap: Bitmap = BitmapFactory.decodeResource(res, R.drawable.obstacle_2_1, bitmapOption)
    val topTopOffset = 0.14f
    // Same hit test as the single obstacles, with different size fractions.
    return BitmapTouchRegion(bitmap, 0.5f, 0.14f, topTopOffset) { p_xWidthBefore, p_xWidthAfter ->
        p_xWidthBefore.right > p_xWidthAfter.left + BirdSprite.scrollSpeed && p_xWidthBefore.left < p_xWidthAfter.right - BirdSprite.scrollSpeed && p_xWidthBefore.bottom > p_xWidthAfter.top + BirdSprite.scrollSpeed
    }
}

// The double obstacles are tested as two parts, one at each side of the second rectangle.
fun makeDoubleTwo(context: Context, bitmapOption: BitmapFactory.Options = defaultOptions): BitmapTouchRegion {
    val res: Resources = context.resources
    val bitmap: Bitmap = BitmapFactory.decodeResource(res, R.drawable.obstacle_2_2, bitmapOption)
    val topTopOffset = 0.467f
    // The left part spans from left to left plus FrogSprite.scrollSpeed, e.g. first.right > 105
    // and first.left < 155 for left 100, a speed of 60 and a margin of 5. Its bottom is compared
    // with FrogSprite.gravity, not with the second rectangle's top.
    return BitmapTouchRegion(bitmap, 0.5f, 0.14f, topTopOffset) { p_xWidthBefore, p_xWidthAfter ->
        p_xWidthBefore.right > p_xWidthAfter.left + BirdSprite.scrollSpeed && p_xWidthBefore.left < p_xWidthAfter.left + FrogSprite.scrollSpeed - BirdSprite.scrollSpeed && p_xWidthBefore.bottom > FrogSprite.gravity + BirdSprite.scrollSpeed ||
        p_xWidthBefore.right > p_xWidthAfter.right - FrogSprite.scrollSpeed + BirdSprite.scrollSpeed && p_xWidthBefore.left < p_xWidthAfter.right - BirdSprite.scrollSpeed && p_xWidthBefore.bottom > p_xWidthAfter.top + BirdSprite.scrollSpeed
    }
}

fun makeDoubleThree(context: Context, bitmapOption: BitmapFactory.Options = defaultOptions): BitmapTouchRegion {
    val res: Resources = context.resources
    val bitmap: Bitmap = BitmapFactory.decodeResource(res, R.drawable.obstacle_2_3, bitmapOption)
    val topTopOffset = 0.467f
    // Mirror of makeDoubleTwo: here the left part uses the second rectangle's top, and the right
    // part uses FrogSprite.gravity.
    return BitmapTouchRegion(bitmap, 0.5f, 0.14f, topTopOffset) { p_xWidthBefore, p_xWidthAfter ->
        p_xWidthBefore.right > p_xWidthAfter.left + BirdSprite.scrollSpeed && p_xWidthBefore.left < p_xWidthAfter.left + FrogSprite.scrollSpeed - BirdSprite.scrollSpeed && p_xWidthBefore.bottom > p_xWidthAfter.top + BirdSprite.scrollSpeed ||
        p_xWidthBefore.right > p_xWidthAfter.right - FrogSprite.scrollSpeed + BirdSprite.scrollSpeed && p_xWidthBefore.left < p_xWidthAfter.right - BirdSprite.scrollSpeed && p_xWidthBefore.bottom > FrogSprite.gravity + BirdSprite.scrollSpeed
    }
}
}
