/*
 * Room entity holding one row of step counts per date; step fields default to zero, the human
 * index to 100, and the stamp to null.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pedometer")
data class PedometerEntity(
    @PrimaryKey
    val date: String,
    val day: Int,
    val zeroPoint: Int = 0,
    val deviceSteps: Int = 0,
    val owner: String = STLaxm.STLayj(-1538086502, 1634948181, -1357737626, ByteArray(0), 821201209, false),
    val dailySteps: Int = 0,
    val smombieSteps: Int = 0,
    val humanIndex: Float = 100f,
    val isHumanStamp: Boolean? = null
)
/**
 * A second name for the same class, not a separate table.
 */
typealias PedometerEntity2 = PedometerEntity
