package unnamed

internal fun PedometerEntity2.toSummary(): WalkData{
    return WalkData(dailySteps, smombieSteps, humanIndex)
}
