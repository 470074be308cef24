/*
 * Copies walk data into the today-steps state, passing humanIndex as walkingIndex.
 */
package unnamed

fun WalkData.convert(): TodayStepsState {
    return TodayStepsState(
        dailySteps = dailySteps,
        smombieSteps = smombieSteps,
        walkingIndex = humanIndex,
    )
}
