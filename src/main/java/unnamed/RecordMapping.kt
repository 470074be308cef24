package unnamed

/**
 * Tags this entity's current step values with the given type.
 */
internal fun PedometerEntity.createEntry(type: Int): TrackingData {
    return TrackingData(
        // Stamped with the current time when the entry is created.
        System.currentTimeMillis(),
        type,
        deviceSteps,
        dailySteps,
        humanIndex,
    )
}
