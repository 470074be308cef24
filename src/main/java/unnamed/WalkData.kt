/*
 * Holds step counts and a float index, all defaulting to zero.
 */
package unnamed

data class WalkData(
    val dailySteps: Int = 0,
    val smombieSteps: Int = 0,
    val humanIndex: Float = 0f
)
