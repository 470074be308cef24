package unnamed

fun WalkData.convert(): TodayStepsState {
    return TodayStepsState(
        steps = getDailyStepsAlt(),
        zombieSteps = getSmombieSteps(),
        himanIndex = getHumanIndex(),
    )
}
