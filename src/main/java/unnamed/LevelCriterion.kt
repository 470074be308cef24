package unnamed

/**
 * The five human-index thresholds (ascending) that pick the index card's character animation
 * ([AnimationSpec.resolve]); read from the walk-image criterion the server sends with the stamp goal.
 */
data class LevelCriterion(val first: Int, val second: Int, val third: Int, val fourth: Int, val fifth: Int) {
    companion object {
        private val DEFAULT = LevelCriterion(0, 20, 40, 60, 80)

        /** The criterion's numbers in order; a text without five of them (none fetched yet) gives the default steps. */
        fun parse(criteriaJson: String): LevelCriterion {
            val levels = Regex("-?\\d+").findAll(criteriaJson).map { it.value.toInt() }.toList()
            if (levels.size < 5) return DEFAULT
            return LevelCriterion(levels[0], levels[1], levels[2], levels[3], levels[4])
        }
    }
}
