/*
 * Declares the Room access object for the pedometer table, with single and bulk writes, update and
 * delete by entity, and reads by date.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PedometerDao {

    /**
     * REPLACE makes an insert whose primary key already exists overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: PedometerEntity2)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(records: List<PedometerEntity2>)

    @Update
    fun update(record: PedometerEntity2)

    @Delete
    fun delete(record: PedometerEntity2)

    /**
     * Returns null when no row has that date.
     */
    @Query("SELECT * FROM pedometer WHERE date = :date")
    fun findByDate(date: String): PedometerEntity2?

    @Query("SELECT * FROM pedometer ORDER BY date DESC LIMIT 8")
    fun getRecentRecords(): List<PedometerEntity2>

    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("SELECT * FROM pedometer")
    fun getAllRecords(): List<PedometerEntity2>

}
