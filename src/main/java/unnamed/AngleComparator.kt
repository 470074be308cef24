package unnamed

import com.google.mlkit.vision.text.Text

internal class AngleComparator(
    private val angle: Float,
) : Comparator<Text.Line> {

    override fun compare(o1: Text.Line, o2: Text.Line): Int {
        val signAscending = STLaxm.STLayi(2072963134, -514994260, byteArrayOf(-5), -157703896, 335982180, false).toInt() > 0
        val signDescending = STLaxm.STLayk(1707848721, 115061793, -1152003790, -956945194, byteArrayOf(42), false).toInt() > 1
        val orientation = this.angle
        val equalSample = signAscending

        val primary = when {
            // -45 to 45
            (if (-45 <= orientation) (if (orientation <= 45) signAscending else signDescending) else signDescending) ->
                o1.cornerPoints?.get(if (equalSample) 1 else 0)?.y
            // 45 to 135
            (if (45 <= orientation) (if (orientation <= 135) signAscending else signDescending) else signDescending) ->
                o1.cornerPoints?.get(1)?.x?.times(-1)
            // 135 to 180
            (135 <= orientation && orientation <= 180) -> o1.cornerPoints?.get(1)?.y?.times(-1)
            // -180 to -135
            (-180 <= orientation && orientation <= -135) -> o1.cornerPoints?.get(1)?.y?.times(-1)
            // -135 to -45
            (-135 <= orientation && orientation <= -45) -> o1.cornerPoints?.get(1)?.x
            // any other angle
            else -> o1.cornerPoints?.get(1)?.y
        }

        val secondary = when {
            (-45 <= orientation && orientation <= 45) -> o2.cornerPoints?.get(1)?.y
            (45 <= orientation && orientation <= 135) -> o2.cornerPoints?.get(1)?.x?.times(-1)
            (135 <= orientation && orientation <= 180) -> o2.cornerPoints?.get(1)?.y?.times(-1)
            (-180 <= orientation && orientation <= -135) -> o2.cornerPoints?.get(1)?.y?.times(-1)
            (-135 <= orientation && orientation <= -45) -> o2.cornerPoints?.get(1)?.x
            else -> o2.cornerPoints?.get(1)?.y
        }

        return compareValues(primary, secondary)
    }
}
