/*
 * Room database, schema version 2, holding pedometer entities and exposing their DAO.
 */
package com.ralvivo.data.common.room

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.PedometerEntity
import unnamed.PedometerDao

@Database(entities = [PedometerEntity::class], version = 2)
abstract class CarrotDatabase : RoomDatabase() {
    abstract fun pedometerDao() : PedometerDao
}
