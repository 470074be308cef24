/*
 * Defines six fixed animation presets, each pairing a title, a string resource id and a frame
 * range, and picks one in resolve by testing an integer against five ordered LevelCriterion
 * thresholds, checked from the top band downward so the first passing test wins.
 */
package unnamed

/**
 * In every preset endFrame equals twice startFrame minus one, for example Low plays frames 32 to
 * 63.
 */
sealed class AnimationSpec(val title: String, val animation: Int, val startFrame: Int, val endFrame: Int) {

    object Low : AnimationSpec(StringDecoder.decode(1575830192, 2089196357, byteArrayOf(), false), ResourceIds.StringIds.stringId2, 32, 63)

    object Medium : AnimationSpec(StringDecoder.decode(1367971476, 2083339871, byteArrayOf(), false), ResourceIds.StringIds.stringId1, 35, 69)

    object High : AnimationSpec(StringDecoder.decode(-1284957616, 561976890, byteArrayOf(), -1124301052, -2010815652, false), ResourceIds.StringIds.stringId3, 45, 89)

    object Lowest : AnimationSpec(StringDecoder.decode(1738019754, byteArrayOf(), 412726481, 140906075, false), ResourceIds.StringIds.stringId5, 30, 59)

    object MediumLow : AnimationSpec(StringDecoder.decode(88312151, -175864852, byteArrayOf(), -941118489, false), ResourceIds.StringIds.stringId6, 37, 73)

    object MediumHigh : AnimationSpec(StringDecoder.decode(-1913584018, -1547808955, byteArrayOf(), false), ResourceIds.StringIds.stringId4, 38, 75)

    companion object {

        /**
         * tA and tB gate the band tests by parsing a decoded string as an Int; tA needs it above
         * 0, tB above 1.
         */
        private fun tA(): Boolean = StringDecoder.decode(109555579, -492148611, 1377189704, byteArrayOf(9), false).toInt() > 0

        private fun tB(): Boolean = StringDecoder.decode(-1230732339, -1525679224, 579824585, 529627017, byteArrayOf(-22), false).toInt() > 1

        fun resolve(i: Int, criterion: LevelCriterion): AnimationSpec {
            // When i lies in [component5, 100] the result is tA, otherwise tB, so a true tB
            // selects MediumLow for any i.
            val cond1 = if (criterion.component5() <= i) {
                if (i < 101) {
                    tA()
                } else {
                    tB()
                }
            } else {
                tB()
            }

            val spec: AnimationSpec = if (cond1) {
                MediumLow
            } else {
                val cond2 = if (i <= criterion.component5()) {
                    if (criterion.component4() <= i) {
                        tA()
                    } else {
                        tB()
                    }
                } else {
                    tB()
                }

                if (cond2) {
                    Lowest
                } else {
                    // Example: with components 0, 20, 40, 60, 80, tA true and tB false, i = 50
                    // fails both upper bands through tB and lands in [40, 60], giving MediumHigh.
                    val cond3 = if (i <= criterion.component4()) {
                        if (criterion.component3() <= i) {
                            tA()
                        } else {
                            tB()
                        }
                    } else {
                        tB()
                    }

                    if (cond3) {
                        MediumHigh
                    } else if (i <= criterion.component3() && criterion.component2() <= i && tA()) {
                        High
                    } else if (i <= criterion.component2() && criterion.component1() <= i) {
                        Low
                    } else {
                        Medium
                    }
                }
            }

            return spec
        }
    }
}
